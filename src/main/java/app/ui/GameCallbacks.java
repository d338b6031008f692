/*
 * Declares board notifications as chains of default methods. An implementer can override any one
 * name in a chain and still receive the call the engine makes at its head. Each chain ends in an
 * empty method, so a listener that overrides nothing ignores that notification.
 */
package app.ui;

import java.util.List;

/**
 * What the engine ({@link GameSearch}) tells about the tiles of its board. Its listeners name each
 * call differently, so every call is a chain: the engine calls the first name of a chain, and each
 * name hands on to the next one, so that whichever name a listener overrides is the one reached.
 */
public interface GameCallbacks {

    /** The board was emptied for a new game. */
    default void onReset() {
        // An override of a name earlier in the chain stops the call from reaching the later names,
        // unless it calls the default method.
        onBoardCleared();
    }

    default void onBoardCleared() {
        onClosed();
    }

    default void onClosed() {
    }

    /** A tile appeared; {@code animate} is false when a saved board is laid out again. */
    default void onTileAdded(Tile tile, boolean animate) {
        onTileSpawned(tile, animate);
    }

    default void onTileSpawned(Tile tile, boolean animate) {
        onResult(tile, animate);
    }

    default void onResult(Tile tile, boolean animate) {
    }

    /** The tiles merged into {@code merged}, which stands where the first of them slid to. */
    default void onTilesMerged(List<Tile> tiles, Tile merged) {
        // Passes the same list and merged tile on unchanged to onRecordSaved.
        onTilesMoved(tiles, merged);
    }

    default void onTilesMoved(List<Tile> tiles, Tile merged) {
        onRecordSaved(tiles, merged);
    }

    default void onRecordSaved(List<Tile> tiles, Tile merged) {
    }

    /** The tile was taken off the board (undo). */
    default void onTileRemoved(Tile tile) {
        onEvent(tile);
    }

    default void onEvent(Tile tile) {
    }

    /** The tile at {@code from} slid to the empty cell {@code to}. */
    default void onTileMoved(Position from, Position to) {
        onMoved(from, to);
    }

    default void onMoved(Position from, Position to) {
    }
}
