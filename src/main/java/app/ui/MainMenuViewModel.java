/*
 * Holds the main menu's state and routes its taps to AppServices. The player details come straight
 * from the services' LiveData. Sign-in failures and two intent streams are merged into mediators
 * that the fragment observes. The expected order is setCallbacks before refresh, attachView once a
 * view exists, and handleResult for each sign-in result.
 */
package app.ui;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * The main menu's view model: the classic rule whose saved board the menu previews, and the player
 * card (name, icon, sign-in, leaderboards, achievements) through the Play Games services.
 */
public final class MainMenuViewModel extends AndroidViewModel {
    private final AppServices services;
    private final BoardRule rule;
    /**
     * Gets a fresh Unit event for each sign-in error. MediatorLiveData only observes its sources
     * while it has an active observer, so errors raised while nobody watches are not forwarded.
     */
    private final MediatorLiveData<Event<Unit>> dialogEvents = new MediatorLiveData<>();
    /**
     * One stream for both the achievements and the settings intents, with each event passed on
     * unchanged, so a single observer can open either screen.
     */
    private final MediatorLiveData<Event<Intent>> settingsEvents = new MediatorLiveData<>();
    /**
     * Null until setCallbacks is called; refresh hands whatever is set, possibly null, to
     * GameSearch.
     */
    private GameCallbacks callbacks;

    public MainMenuViewModel(Application application, AppServices services) {
        super(application);
        Preconditions2.checkNotNullParameter(application, Strings.decode(""));
        Preconditions2.checkNotNullParameter(services, Strings.decode(""));
        this.services = services;
        // Fixed at construction: the field is final, so the menu never changes its rule.
        this.rule = BoardRule.FACTORY.fromName(Strings.decode("r1"));
        // A sign-in failure asks the menu for its prompt; the failure's own event is left unread
        dialogEvents.addSource(services.getErrorMessages(), new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> error) {
                // A null value is ignored, so a null on the error stream does not raise the
                // prompt.
                if (error != null) {
                    dialogEvents.setValue(new Event<>(Unit.INSTANCE));
                }
            }
        });
        Observer<Event<Intent>> forward = new Observer<Event<Intent>>() {
            @Override
            public void onChanged(Event<Intent> event) {
                settingsEvents.setValue(event);
            }
        };
        settingsEvents.addSource(services.getAchievementIntents(), forward);
        settingsEvents.addSource(services.getSettingsIntents(), forward);
    }

    public final BoardRule getRule() {
        return rule;
    }

    public final void setCallbacks(GameCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Silent sign-in, so that the player card fills in when the player signed in before. */
    public final void init() {
        services.refresh();
    }

    /** Reports the saved classic board, tile by tile, to the callbacks. */
    public final void refresh() {
        GameSearch game = new GameSearch(rule, callbacks, null);
        game.stopTimers();
    }

    public final void attachView(View view) {
        services.setViewForPopups(view);
    }

    public final LiveData<TextValue> getGame() {
        return services.getPlayerName();
    }

    public final LiveData<Uri> getUri() {
        return services.getPlayerIconUri();
    }

    /** The player card: sign in, or when signed in, the Play Games settings. */
    public final void onPlayerClick() {
        // Whether the player is signed in decides between the two actions. A tap while signed out
        // only starts sign-in, and this method does not open the settings afterwards.
        if (services.isSignedIn()) {
            services.showSettings();
        } else {
            services.signIn();
        }
    }

    /** Leaderboards; signs in first when needed. */
    public final void onLeaderboardsClick() {
        if (services.isSignedIn()) {
            services.showLeaderboard();
        } else {
            services.signIn();
        }
    }

    /** Achievements; signs in first when needed. */
    public final void onAchievementsClick() {
        if (services.isSignedIn()) {
            services.showAchievements();
        } else {
            services.signIn();
        }
    }

    public final void handleResult(Intent data) {
        services.onSignInResult(data);
    }

    public final LiveData<Event<Unit>> dialogEvents() {
        return dialogEvents;
    }

    /** The sign-in screen (request 9009). */
    public final LiveData<Event<Intent>> resultEvents() {
        return services.getSignInIntents();
    }

    /** The leaderboard screen (request 19610). */
    public final LiveData<Event<Intent>> gameStartEvents() {
        return services.getLeaderboardIntents();
    }

    /** The achievements and Play Games settings screens (request 19611). */
    public final LiveData<Event<Intent>> settingsEvents() {
        return settingsEvents;
    }

    public static final class Factory extends ModelFactory {
        public Factory(Application application, AppServices services) {
            // Each create call builds a new model from the captured application and services; the
            // ViewModelProvider decides when that happens.
            super(() -> new MainMenuViewModel(application, services));
        }
    }
}
