package app.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The view model of one challenge level: a {@link ChallengeViewModel} that plays the level it is given. */
public final class ChallengePlayViewModel extends ChallengeViewModel {

    public ChallengePlayViewModel(Application application, AdRequestParams level, AppServices services) {
        super(application, services, level);
    }

    public static final class Factory implements ViewModelProvider.Factory {
        public final Application application;
        public final AdRequestParams level;
        public final AppServices services;

        public Factory(Application application, AdRequestParams level, AppServices services) {
            this.application = application;
            this.level = level;
            this.services = services;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ChallengePlayViewModel(application, level, services);
        }
    }
}
