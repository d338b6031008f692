/*
 * Backs the game screen, exposing the result, dialog and activity LiveData streams that the
 * fragment observes. Most streams come from GameViewModel, and this class adds only dialogEvents.
 * The undo and restart actions call into the base class. The music switch writes to the
 * process-wide PreferenceStore, so it is not held per view model. The nested Factory builds the
 * view model with the application, the rule name and the services it was given.
 */
package app.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

/** The view model of the game screen: one game of the rule named by the fragment. */
public final class ClassicViewModel extends GameViewModel {
    /**
     * This field is public and mutable, so any holder can post to it, and observers see only the
     * events posted after they subscribe.
     */
    public final MutableLiveData<Event<Unit>> dialogEvents = new MutableLiveData<>();

    public ClassicViewModel(Application application, String name, AppServices services) {
        super(application, name, services);
    }

    /** The result of a finished game, for the game-over dialog; null while the game goes on. */
    public final LiveData<Bundle> getResultEvents() {
        return getResultBundle();
    }

    public final LiveData<Event<Unit>> getDialogEvents() {
        return dialogEvents;
    }

    /** Screens of the games service that the game screen opens for a result. */
    public final LiveData<Event<Intent>> getActivityEvents() {
        return getPendingIntents();
    }

    public final void undo() {
        // Undo is carried out entirely by the base class's refresh, and nothing here records
        // moves.
        refresh();
    }

    public final void restart() {
        // The true argument is passed to the base class, which decides whether the game actually
        // restarts.
        restartIfNeeded(true);
    }

    public final void setMusicOn(boolean on) {
        // This writes the global sound setting, so it affects every screen and not only this game.
        PreferenceStore.INSTANCE.setSoundOn(on);
    }

    /** Creates the view model of one rule's game; the Dagger graph builds one per fragment. */
    public static final class Factory implements ViewModelProvider.Factory {
        public final Application application;
        public final String name;
        public final AppServices services;

        public Factory(Application application, String name, AppServices services) {
            Preconditions2.checkNotNullParameter(application, Strings.text(""));
            Preconditions2.checkNotNullParameter(name, Strings.text(""));
            Preconditions2.checkNotNullParameter(services, Strings.text(""));
            this.application = application;
            this.name = name;
            this.services = services;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Preconditions2.checkNotNullParameter(modelClass, Strings.text(""));
            return (T) new ClassicViewModel(application, name, services);
        }
    }
}
