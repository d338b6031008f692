/*
 * A static helper that sets a fragment's viewModel field directly and checks nothing, so a null is
 * stored as given.
 */
package app.ui;

/**
 * Members injection of MainMenuFragment: writes the injected value into its field.
 */
public final class MainMenuFragmentInjector {
    private MainMenuFragmentInjector() {
    }

    public static void injectViewModel(MainMenuFragment instance, MainMenuViewModel value) {
        instance.viewModel = value;
    }
}
