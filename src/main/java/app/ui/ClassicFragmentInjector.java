/*
 * Holds a single static setter that assigns a ClassicViewModel to the viewModel field of a
 * ClassicFragment.
 */
package app.ui;

/**
 * Members injection of ClassicFragment: writes the injected value into its field.
 */
public final class ClassicFragmentInjector {
    private ClassicFragmentInjector() {
    }

    public static void injectViewModel(ClassicFragment instance, ClassicViewModel value) {
        instance.viewModel = value;
    }
}
