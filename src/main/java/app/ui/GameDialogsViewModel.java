/*
 * Holds the app services for the dialog in an AndroidViewModel, which lives on across
 * configuration changes.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** The view model of {@link GameDialogs}: the games service of the app. */
public final class GameDialogsViewModel extends AndroidViewModel {
    public final AppServices services;

    public GameDialogsViewModel(Application application, AppServices services) {
        super(application);
        this.services = services;
    }

    public final AppServices getServices() {
        return services;
    }

    public static final class Factory extends ModelFactory {
        public Factory(Application application, AppServices services) {
            // The lambda captures application and services, so every model it builds shares those
            // same two instances.
            super(() -> new GameDialogsViewModel(application, services));
        }
    }
}
