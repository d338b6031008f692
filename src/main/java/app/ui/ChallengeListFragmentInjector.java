/*
 * Writes a ChallengeViewModel straight into ChallengeListFragment's viewModel field.
 */
package app.ui;

/**
 * Members injection of ChallengeListFragment: writes the injected value into its field.
 */
public final class ChallengeListFragmentInjector {
    private ChallengeListFragmentInjector() {
    }

    public static void injectViewModel(ChallengeListFragment instance, ChallengeViewModel value) {
        instance.viewModel = value;
    }
}
