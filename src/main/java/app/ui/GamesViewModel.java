package app.ui;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LiveData;

/**
 * ViewModel that forwards game-service calls to a delegate and exposes one-off UI events.
 */
public final class GamesViewModel extends BaseViewModel implements AppServices {

    public final AppServices delegate;
    public final MutableLiveValue<Event<EmptyValue>> messageEvents;

    public GamesViewModel(
            Application application,
            AppServices delegate) {
        super(application);
        this.delegate = delegate;
        this.messageEvents = new MutableLiveValue<>();
    }

    public void onSignInButtonClicked() {
        if (isSignedIn()) {
            showLeaderboard();
        } else {
            messageEvents.setValue(new Event<>(EmptyValue.INSTANCE));
        }
    }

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
        PreferenceStore.INSTANCE.markRated();
        showError();
    }

    public void onSignInClicked() {
        PreferenceStore.INSTANCE.markHintShown();
        showError();
    }

    public MutableLiveValue<Event<EmptyValue>> getMessageEvents() {
        return messageEvents;
    }

    public void showError() {
        if (PreferenceStore.INSTANCE.isHintShown()) {
            Application context = getApplication();
            AchievementUnlocker.INSTANCE.unlock(
                    context,
                    2131951682
            );
        }
    }

    public static final class GamesViewModelFactory
            implements ModelProvider.Factory {

        public final Application application;
        public final AppServices delegate;

        public GamesViewModelFactory(
                Application application,
                AppServices delegate) {
            this.application = application;
            this.delegate = delegate;
        }

        @Override
        public <T extends LifecycleModel> T create(Class<T> modelClass) {
            return (T) new GamesViewModel(application, delegate);
        }
    }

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
}
