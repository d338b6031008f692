/*
 * Calls ChallengeModule for the level in the activity's intent and passes it through Dagger's null
 * check, which throws when the extra is missing.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;

import dagger.internal.Preconditions;

public final class ChallengeProviders {
    private ChallengeProviders() {
    }

    public static AdRequestParams provideAdRequestParams(ChallengeModule module, ChallengeActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideAdRequestParams(activity));
    }
}
