/*
 * Calls ChallengeModule for the activity-scoped AdViewModel and passes it through Dagger's null
 * check.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;

import dagger.internal.Preconditions;

public final class ChallengeViewModelProviders {
    private ChallengeViewModelProviders() {
    }

    public static AdViewModel provideAdViewModel(ChallengeModule module, AdViewModel.Factory factory, ChallengeActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideAdViewModel(factory, activity));
    }
}
