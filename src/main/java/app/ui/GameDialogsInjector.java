/*
 * Sets the view model field directly, so it must run before the dialog reads viewModel.
 */
package app.ui;

/**
 * Members injection of GameDialogs: writes the injected value into its field.
 */
public final class GameDialogsInjector {
    private GameDialogsInjector() {
    }

    public static void injectViewModel(GameDialogs instance, GameDialogsViewModel value) {
        instance.viewModel = value;
    }
}
