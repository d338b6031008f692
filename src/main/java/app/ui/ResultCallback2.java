package app.ui;

public interface ResultCallback2 {
    void handle(GameSearch result);

    /**
     * Builds one callback for each NamedFactory request.
     */
    public interface Factory { ResultCallback2 create(NamedFactory request); }
}
