package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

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

    public static final class Factory implements ViewModelProvider.Factory {
        public final Application application;
        public final AppServices services;

        public Factory(Application application, AppServices services) {
            this.application = application;
            this.services = services;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new GameDialogsViewModel(application, services);
        }
    }
}
