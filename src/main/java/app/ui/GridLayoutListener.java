/*
 * Forwards game callbacks to a grid tile layout, turning tiles and positions into x/y coordinates:
 * a result spawns a tile, a saved record moves a list of tiles, an event removes a tile, a move
 * shifts one cell, and finishing clears every tile. Each object argument is passed to
 * Preconditions2.checkNotNull before the layout is called.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.view.GridTileLayout;

import java.util.List;

public final class GridLayoutListener implements GameViewModel.GameListener {
    public final GridTileLayout gridLayout;

    public GridLayoutListener(GridTileLayout gridLayout) {
        Preconditions2.checkNotNull(gridLayout, Strings.nullToEmpty(""));
        this.gridLayout = gridLayout;
    }

    @Override
    public void onResult(Tile favouriteTile, boolean game) {
        Preconditions2.checkNotNull(favouriteTile, Strings.nullToEmpty(""));
        // The game flag goes straight through as the spawn's fourth argument, with null as the
        // last.
        this.gridLayout.spawnTile(favouriteTile.getValue(), favouriteTile.getPosition().getX(), favouriteTile.getPosition().getY(), game, null);
    }

    @Override
    public void onRecordSaved(List<Tile> bestTile, Tile lastScore) {
        Preconditions2.checkNotNull(bestTile, Strings.nullToEmpty(""));
        Preconditions2.checkNotNull(lastScore, Strings.nullToEmpty(""));
        // The list and the single tile go to the layout unchanged.
        this.gridLayout.moveTiles(bestTile, lastScore);
    }

    @Override
    public void onEvent(Tile bestTile) {
        Preconditions2.checkNotNull(bestTile, Strings.nullToEmpty(""));
        // Removal always passes true as the fourth argument and null as the last.
        this.gridLayout.removeTile(bestTile.getValue(), bestTile.getPosition().getX(), bestTile.getPosition().getY(), true, null);
    }

    @Override
    public void onMoved(Position from, Position to) {
        Preconditions2.checkNotNull(from, Strings.nullToEmpty(""));
        Preconditions2.checkNotNull(to, Strings.nullToEmpty(""));
        // Coordinates are passed source first, then destination.
        this.gridLayout.moveTile(from.getX(), from.getY(), to.getX(), to.getY());
    }

    @Override
    public void onFinished() {
        this.gridLayout.clearTiles();
    }
}
