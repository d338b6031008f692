/*
 * A ChallengeViewModel built with a level, so it runs the single-level logic instead of the list
 * logic. Its Factory captures the application, level and services and builds it when asked.
 */
package app.ui;

import android.app.Application;

/** The view model of one challenge level: a {@link ChallengeViewModel} that plays the level it is given. */
public final class ChallengePlayViewModel extends ChallengeViewModel {

    public ChallengePlayViewModel(Application application, AdRequestParams level, AppServices services) {
        // The superclass takes the services before the level, the reverse of this constructor's
        // order.
        super(application, services, level);
    }

    public static final class Factory extends ModelFactory {
        public Factory(Application application, AdRequestParams level, AppServices services) {
            // The lambda captures the constructor arguments, so every view model this factory
            // makes plays the same level.
            super(() -> new ChallengePlayViewModel(application, level, services));
        }
    }
}
