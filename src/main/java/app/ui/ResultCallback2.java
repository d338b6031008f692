package app.ui;

public interface ResultCallback2 {
    void handle(GameSearch result);

    /** Injects the engine and hands it back, so the call can be chained. */
    default GameSearch injectMembers(GameSearch instance) {
        handle(instance);
        return instance;
    }

    /**
     * Builds one callback for each NamedFactory request.
     */
    public interface Factory {
        ResultCallback2 create(NamedFactory request);

        /** The callback for the request, as {@link #create}. */
        default ResultCallback2 provide(NamedFactory request) {
            return create(request);
        }
    }
}
