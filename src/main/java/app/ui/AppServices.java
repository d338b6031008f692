/*
 * Defines the Play Games operations as LiveData streams for state, one-shot screen intents and
 * commands, each under three names. Every default forwards to another name and closes a cycle per
 * member, so calling a member that no implementation overrides recurses until a
 * StackOverflowError. Callers observe the intent events and start each screen. The sign-in
 * screen's result must come back through handleSignInResult. signOut and submitScore have no
 * default and are always implemented directly.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LiveData;

/**
 * The Play Games facade: sign-in, the player, leaderboards and achievements. {@link PlayGamesService} is the one
 * implementation; view models hand it on to their callers under names of their own.
 *
 * <p>The members {@link PlayGamesService} implements are the main ones; new code calls those. The same members
 * also go by the names {@link GamesViewModel} and {@link GameViewModel} use ("aliases"). Each alias passes on to its
 * main member, and each main member passes on to the {@link GameViewModel} name of it, so an implementation
 * overrides one name of each member (the main name, or the {@link GameViewModel} name) and every other name
 * reaches it.
 */
public interface AppServices {

    // ---- main members (PlayGamesService) ----

    /** Sign-in state, {@link UiState#SIGNED_IN} or {@link UiState#SIGNED_OUT}. */
    default LiveData<UiState> getSignInState() {
        // Cycle for this member: getSignInState calls getStateEvents, which calls getSignInState
        // again; getUiState joins it from the GamesViewModel side.
        return getStateEvents();
    }

    /** The signed-in player's name, or null. */
    default LiveData<TextValue> getPlayerState() {
        return getScores();
    }

    /** The signed-in player's icon, or null. */
    default LiveData<Uri> getIconUriState() {
        return getUriEvents();
    }

    /** Sign-in failures as "code" + separator + status text. */
    default LiveData<Event<String>> getErrorEvent() {
        return getErrorEvents();
    }

    /** The interactive sign-in screen to start for a result; its result goes to {@link #handleSignInResult}. */
    default LiveData<Event<Intent>> getSignInEvent() {
        return getClickEvents();
    }

    /** The leaderboard screen to start. */
    default LiveData<Event<Intent>> getLeaderboardEvent() {
        return getIntentEvents();
    }

    /** The achievements screen to start. */
    default LiveData<Event<Intent>> getAchievementsEvent() {
        return getBackEvents();
    }

    /** The Play Games settings screen to start. */
    default LiveData<Event<Intent>> getSettingsEvent() {
        return getPendingIntents();
    }

    /** Sends the sign-in screen through {@link #getSignInEvent()}. */
    default void startSignIn() {
        // startSignIn and reload call each other, so overriding either one ends the loop, for
        // signIn as well.
        reload();
    }

    /** Signs in without a screen, when the player has signed in before. */
    default void trySilentSignIn() {
        close();
    }

    /** Takes the result of the sign-in screen. */
    default void handleSignInResult(Intent result) {
        // result is the data the sign-in screen returned, handed on unchanged.
        startActivity(result);
    }

    /** Play Games popups (achievement unlocked, welcome back) show over this view. */
    default void setPopupView(View view) {
        onViewClicked(view);
    }

    /** Sends the screen of one leaderboard (a mode name, or its id) through {@link #getLeaderboardEvent()}. */
    default void showLeaderboards(String leaderboardId) {
        // The same string arrives here from navigate and is passed on under whichever name is
        // overridden.
        navigate(leaderboardId);
    }

    /** Sends the Play Games settings screen through {@link #getSettingsEvent()}. */
    default void showSettings() {
        finish();
    }

    /** Sends the achievements screen through {@link #getAchievementsEvent()}. */
    default void showAchievements() {
        finishSession();
    }

    /**
     * isSignedIn and isReady form the cycle for the sign-in check, and an implementation must
     * override one of them.
     */
    default boolean isSignedIn() {
        return isReady();
    }

    /**
     * No default, so every implementation supplies signOut under this name.
     */
    void signOut();

    /** Submits a score of a mode (its name) to the mode's leaderboard, when signed in and the score is valid. */
    void submitScore(String modeName, long score);

    /** Sends the settings' leaderboards screen (the classic mode's leaderboard) through {@link #getLeaderboardEvent()}. */
    default void showLeaderboard() {
    }

    /** Unlocks the achievement {@code achievementId} of the signed-in player. */
    default void unlockAchievement(String achievementId) {
    }

    // ---- GamesViewModel's names ----

    default LiveData<Event<Intent>> getSignInIntents() {
        // GamesViewModel names enter the cycle through the main member, so they work whichever of
        // the other two names an implementation overrides.
        return getSignInEvent();
    }

    default LiveData<Event<Intent>> getLeaderboardIntents() {
        return getLeaderboardEvent();
    }

    default LiveData<Event<Intent>> getAchievementIntents() {
        return getAchievementsEvent();
    }

    default LiveData<Event<Intent>> getSettingsIntents() {
        return getSettingsEvent();
    }

    default LiveData<Event<String>> getErrorMessages() {
        return getErrorEvent();
    }

    default LiveData<UiState> getUiState() {
        return getSignInState();
    }

    default LiveData<Uri> getPlayerIconUri() {
        return getIconUriState();
    }

    default LiveData<TextValue> getPlayerName() {
        return getPlayerState();
    }

    default void setViewForPopups(View view) {
        setPopupView(view);
    }

    default void onSignInResult(Intent result) {
        handleSignInResult(result);
    }

    /**
     * signIn reaches startSignIn, and then reload if startSignIn is not overridden.
     */
    default void signIn() {
        startSignIn();
    }

    default void refresh() {
        trySilentSignIn();
    }

    // ---- GameViewModel's names ----

    default LiveData<UiState> getStateEvents() {
        // GameViewModel names point back at the main members; an implementation that overrides
        // this name instead of getSignInState ends the cycle here.
        return getSignInState();
    }

    default LiveData<TextValue> getScores() {
        return getPlayerState();
    }

    default LiveData<Uri> getUriEvents() {
        return getIconUriState();
    }

    default LiveData<Event<String>> getErrorEvents() {
        return getErrorEvent();
    }

    default LiveData<Event<Intent>> getClickEvents() {
        return getSignInEvent();
    }

    default LiveData<Event<Intent>> getIntentEvents() {
        return getLeaderboardEvent();
    }

    default LiveData<Event<Intent>> getBackEvents() {
        return getAchievementsEvent();
    }

    default LiveData<Event<Intent>> getPendingIntents() {
        return getSettingsEvent();
    }

    default void reload() {
        startSignIn();
    }

    default void close() {
        trySilentSignIn();
    }

    default void startActivity(Intent result) {
        handleSignInResult(result);
    }

    default void onViewClicked(View view) {
        setPopupView(view);
    }

    default void navigate(String leaderboardId) {
        showLeaderboards(leaderboardId);
    }

    default void finish() {
        showSettings();
    }

    default void finishSession() {
        showAchievements();
    }

    default boolean isReady() {
        return isSignedIn();
    }
}
