package app.ui;

public final class PropertySetters {
    public static void setPropertyDo(GameSearch gameSearch, MoveHistory moveHistory) {
        // Assigns the move history to the search's save field directly.
        gameSearch.save = moveHistory;
    }
}
