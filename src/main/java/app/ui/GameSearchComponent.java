/*
 * Injects a GameSearch; its factory builds a new component for each NamedFactory module it is
 * given.
 */
package app.ui;

public interface GameSearchComponent {
    void inject(GameSearch instance);

    /**
     * Builds one component for each NamedFactory module.
     */
    public interface Factory {
        GameSearchComponent create(NamedFactory module);
    }
}
