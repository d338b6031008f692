/*
 * View model that implements AppServices by forwarding every member to a delegate, and adds button
 * handlers for the settings screen plus one-off message events. Sign-in state comes from the
 * delegate: the handlers ask isSignedIn() and then show leaderboards, sign in or out, or post to
 * messageEvents. Two handlers set flags in PreferenceStore and then call showError, which unlocks
 * an achievement only when the hint flag is set. A nested ViewModelProvider.Factory builds
 * instances from an application and a delegate.
 */
package app.ui;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

/**
 * ViewModel that forwards game-service calls to a delegate and exposes one-off UI events.
 */
public final class GamesViewModel extends AndroidViewModel implements AppServices {

    public final AppServices delegate;
    /**
     * Carries one-off events wrapped in Event; a new Event holding Unit is posted when the sign-in
     * button is pressed while signed out.
     */
    public final MutableLiveData<Event<Unit>> messageEvents;

    public GamesViewModel(
            Application application,
            AppServices delegate) {
        super(application);
        this.delegate = delegate;
        this.messageEvents = new MutableLiveData<>();
    }

    /**
     * When signed in, opens the leaderboard through the delegate; when signed out, posts a message
     * event for the UI to react to.
     */
    public void onSignInButtonClicked() {
        if (isSignedIn()) {
            showLeaderboard();
        } else {
            messageEvents.setValue(new Event<>(Unit.INSTANCE));
        }
    }

    /**
     * Toggles the sign-in state through the delegate and logs an analytics event in either branch,
     * after the toggle call.
     */
    public void onPrimaryButtonClicked() {
        if (isSignedIn()) {
            signOut();
            Analytics.logEvent(Analytics.INSTANCE, StringCodec.decode(""), null, 2, null);
        } else {
            signIn();
            Analytics.logEvent(Analytics.INSTANCE, StringCodec.decode(""), null, 2, null);
        }
    }

    public void onSignOutClicked() {
        // showError checks only the hint flag, so this path unlocks only if that flag was already
        // set.
        PreferenceStore.INSTANCE.markRated();
        showError();
    }

    public void onSignInClicked() {
        // Sets the hint flag before showError, which checks that flag before unlocking.
        PreferenceStore.INSTANCE.markHintShown();
        showError();
    }

    public MutableLiveData<Event<Unit>> getMessageEvents() {
        return messageEvents;
    }

    public void showError() {
        // Does nothing unless the hint flag is set; otherwise unlocks the achievement using the
        // application context.
        if (PreferenceStore.INSTANCE.isHintShown()) {
            Application context = getApplication();
            AchievementUnlocker.INSTANCE.unlock(
                    context,
                    2131951682
            );
        }
    }

    public static final class Factory
            implements ViewModelProvider.Factory {

        public final Application application;
        public final AppServices delegate;

        public Factory(
                Application application,
                AppServices delegate) {
            this.application = application;
            this.delegate = delegate;
        }

        /**
         * Returns a new GamesViewModel built from the stored application and delegate for any
         * requested class; the cast to T is unchecked.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new GamesViewModel(application, delegate);
        }
    }

    /**
     * This and every remaining AppServices override pass the call or result straight to delegate
     * without adding any state.
     */
    @Override
    public LiveData<Event<Intent>> getSignInIntents() {
        return delegate.getSignInIntents();
    }

    @Override
    public LiveData<Event<Intent>> getLeaderboardIntents() {
        return delegate.getLeaderboardIntents();
    }

    @Override
    public LiveData<Event<Intent>> getAchievementIntents() {
        return delegate.getAchievementIntents();
    }

    @Override
    public LiveData<Event<Intent>> getSettingsIntents() {
        return delegate.getSettingsIntents();
    }

    @Override
    public LiveData<Event<String>> getErrorMessages() {
        return delegate.getErrorMessages();
    }

    @Override
    public LiveData<UiState> getUiState() {
        return delegate.getUiState();
    }

    @Override
    public LiveData<Uri> getPlayerIconUri() {
        return delegate.getPlayerIconUri();
    }

    @Override
    public LiveData<TextValue> getPlayerName() {
        return delegate.getPlayerName();
    }

    @Override
    public void showLeaderboard() {
        delegate.showLeaderboard();
    }

    @Override
    public void showAchievements() {
        delegate.showAchievements();
    }

    @Override
    public void setViewForPopups(View pendingTarget) {
        delegate.setViewForPopups(pendingTarget);
    }

    @Override
    public void onSignInResult(Intent intent) {
        delegate.onSignInResult(intent);
    }

    @Override
    public void unlockAchievement(String code) {
        delegate.unlockAchievement(code);
    }

    @Override
    public boolean isSignedIn() {
        return delegate.isSignedIn();
    }

    @Override
    public void signIn() {
        delegate.signIn();
    }

    @Override
    public void refresh() {
        delegate.refresh();
    }

    @Override
    public void signOut() {
        delegate.signOut();
    }

    @Override
    public void submitScore(String leaderboardId, long score) {
        delegate.submitScore(leaderboardId, score);
    }

    // ---- what SettingsFragment calls ----

    /** The sign-in screen to start for a result (request 8888). */
    public LiveData<Event<Intent>> messageEvents() {
        // Despite its name, this returns the delegate's sign-in intents, not the messageEvents
        // field.
        return getSignInIntents();
    }

    /** The leaderboards screen to start (request 9999). */
    public LiveData<Event<Intent>> exportEvents() {
        return getLeaderboardIntents();
    }

    public LiveData<UiState> uiState() {
        return getUiState();
    }

    /** The result of the sign-in screen. */
    public void handleResult(Intent data) {
        // Hands the intent to onSignInResult, which forwards it to the delegate.
        onSignInResult(data);
    }

    /** Play Games popups show over the settings screen. */
    public void onViewAttached(View view) {
        // Forwards through setViewForPopups and from there to the delegate.
        setViewForPopups(view);
    }

    // ---- the main members of AppServices, handed on to the delegate ----

    @Override
    public LiveData<UiState> getSignInState() {
        return delegate.getSignInState();
    }

    @Override
    public LiveData<TextValue> getPlayerState() {
        return delegate.getPlayerState();
    }

    @Override
    public LiveData<Uri> getIconUriState() {
        return delegate.getIconUriState();
    }

    @Override
    public LiveData<Event<String>> getErrorEvent() {
        return delegate.getErrorEvent();
    }

    @Override
    public LiveData<Event<Intent>> getSignInEvent() {
        return delegate.getSignInEvent();
    }

    @Override
    public LiveData<Event<Intent>> getLeaderboardEvent() {
        return delegate.getLeaderboardEvent();
    }

    @Override
    public LiveData<Event<Intent>> getAchievementsEvent() {
        return delegate.getAchievementsEvent();
    }

    @Override
    public LiveData<Event<Intent>> getSettingsEvent() {
        return delegate.getSettingsEvent();
    }

    @Override
    public void startSignIn() {
        delegate.startSignIn();
    }

    @Override
    public void trySilentSignIn() {
        delegate.trySilentSignIn();
    }

    @Override
    public void handleSignInResult(Intent result) {
        delegate.handleSignInResult(result);
    }

    @Override
    public void setPopupView(View view) {
        delegate.setPopupView(view);
    }

    @Override
    public void showLeaderboards(String leaderboardId) {
        delegate.showLeaderboards(leaderboardId);
    }

    @Override
    public void showSettings() {
        delegate.showSettings();
    }
}
