/*
 * Calls ChallengePlayModule for the fragment-scoped view model and passes the result through
 * Dagger's null check.
 */
package app.ui;

import dagger.internal.Preconditions;

public final class ChallengePlayViewModelProviders {
    private ChallengePlayViewModelProviders() {
    }

    public static ChallengePlayViewModel provideViewModel(ChallengeModule.ChallengePlayModule module, ChallengePlayViewModel.Factory factory, ChallengePlayFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(factory, fragment));
    }
}
