/*
 * Writes an AdViewModel straight into ChallengeActivity's viewModel field, so that field must be
 * reachable from this package.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;

/**
 * Members injection of ChallengeActivity: writes the injected value into its field.
 */
public final class ChallengeActivityInjector {
    private ChallengeActivityInjector() {
    }

    public static void injectAdViewModel(ChallengeActivity instance, AdViewModel value) {
        instance.viewModel = value;
    }
}
