/*
 * Supplies the challenge screen's level and its ad view model, and, in ChallengePlayModule, the
 * play fragment's level and view model. The levels come from the activity's intent and the
 * fragment's arguments.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;

/**
 * Module of the challenge screen: the level it was opened with and the ad view model, which the
 * activity and its fragments share. ChallengePlayModule does the same for the play fragment.
 */
public final class ChallengeModule {

    public final AdRequestParams provideAdRequestParams(ChallengeActivity activity) {
        // getParcelableExtra gives null when the extra is missing, and the provider wrapper then
        // rejects it.
        return (AdRequestParams) activity.getIntent().getParcelableExtra(ChallengeActivity.EXTRA_CHALLENGE);
    }

    public final AdViewModel provideAdViewModel(AdViewModel.Factory factory, ChallengeActivity activity) {
        // Scoped to the activity, so the activity and any fragment that asks with the activity as
        // owner get the same AdViewModel, and it outlives configuration changes.
        return new ViewModelProvider(activity, factory).get(AdViewModel.class);
    }

    public static final class ChallengePlayModule {

        public final AdRequestParams provideAdRequestParams(ChallengePlayFragment fragment) {
            return (AdRequestParams) fragment.requireArguments().getParcelable(Strings.decode(""));
        }

        public final ChallengePlayViewModel provideViewModel(ChallengePlayViewModel.Factory factory, ChallengePlayFragment fragment) {
            // Scoped to the fragment, so each play fragment keeps a view model of its own.
            return new ViewModelProvider(fragment, factory).get(ChallengePlayViewModel.class);
        }
    }
}
