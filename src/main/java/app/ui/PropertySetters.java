/*
 * Assigns a MoveHistory into a GameSearch's save field from outside.
 */
package app.ui;

public final class PropertySetters {
    public static void injectMoveHistory(GameSearch gameSearch, MoveHistory moveHistory) {
        gameSearch.save = moveHistory;
    }
}
