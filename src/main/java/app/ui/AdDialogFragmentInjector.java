/*
 * Writes the injected AdViewModel directly into AdDialogFragment's field; the field stays unset
 * until this runs.
 */
package app.ui;

/**
 * Members injection of AdDialogFragment: writes the injected value into its field.
 */
public final class AdDialogFragmentInjector {
    private AdDialogFragmentInjector() {
    }

    public static void injectViewModel(AdDialogFragment instance, AdViewModel value) {
        instance.viewModel = value;
    }
}
