package app.ui;

public interface GameSearchComponent {
    void inject(GameSearch instance);

    /** Injects the engine and hands it back, so the call can be chained. */
    default GameSearch injectMembers(GameSearch instance) {
        inject(instance);
        return instance;
    }

    /**
     * Builds one component for each NamedFactory module.
     */
    public interface Factory {
        GameSearchComponent create(NamedFactory module);

        /** The component for the module, as {@link #create}. */
        default GameSearchComponent provide(NamedFactory module) {
            return create(module);
        }
    }
}
