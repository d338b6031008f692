/*
 * Calls ChallengePlayModule for the level and passes it through Dagger's null check, which throws
 * when the fragment's arguments hold no level.
 */
package app.ui;

import dagger.internal.Preconditions;

public final class ChallengePlayRequestProviders {
    private ChallengePlayRequestProviders() {
    }

    public static AdRequestParams provideAdRequestParams(ChallengeModule.ChallengePlayModule module, ChallengePlayFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideAdRequestParams(fragment));
    }
}
