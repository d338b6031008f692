/*
 * Connects the app to Google Play Games sign-in, leaderboards and achievements, and reports
 * outcomes through AnyThreadLiveData holders rather than return values. Both sign-in paths, silent
 * sign-in and the Intent result passed to handleSignInResult, end in onSignedIn. That method marks
 * the state signed in, publishes the player's name and icon, attaches the popup view and pulls
 * remote best scores into local MoveHistory records. Screens to open (sign-in, leaderboards,
 * achievements and settings) are posted as Intents wrapped in Event for a UI to launch. Calls that
 * reach a Games client fetch the last signed-in account each time and do nothing without one,
 * except onSignedIn, which is handed its account.
 */
package app.ui;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

public final class PlayGamesService implements AppServices {
    /**
     * Serves as the context for every Games and sign-in client and for the failure toast.
     */
    public final Application application;
    /**
     * Handed to each MoveHistory built in onSignedIn.
     */
    public final ContextProvider repository;
    public final AnyThreadLiveData<UiState> signInState;
    /**
     * Built once in the constructor with the default games sign-in options. It provides the
     * sign-in Intent and drives both silent sign-in and sign-out.
     */
    public final GoogleSignInClient signInClient;
    public final AnyThreadLiveData<Uri> iconUriState;
    public final AnyThreadLiveData<Event<String>> errorEvent;
    public final AnyThreadLiveData<Event<Intent>> signInEvent;
    public final AnyThreadLiveData<Event<Intent>> settingsEvent;
    public final AnyThreadLiveData<TextValue> playerState;
    public final AnyThreadLiveData<Event<Intent>> leaderboardEvent;
    public final AnyThreadLiveData<Event<Intent>> achievementsEvent;
    /**
     * Held weakly so the service does not keep a view alive. It stays null until setPopupView is
     * called, and onSignedIn reads it to attach popups after a later sign-in.
     */
    public WeakReference<View> popupView;
    
    @Override
    public void startSignIn() {
        // handleSignInResult accepts the Intent that such a sign-in screen returns.
        getSignInEvent().setOrPostValue(new Event<>(getSignInIntent()));
    }
    
    @Override
    public void setPopupView(@org.jetbrains.annotations.NotNull()
    View view) {
        // Popups are attached at once when an account is cached. The view is stored either way, so
        // onSignedIn can attach it after the player signs in.
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(application);
        if (lastSignedInAccount != null) {
            GamesClient gamesClient = Games.getGamesClient(application, lastSignedInAccount);
            gamesClient.setGravityForPopups(48);
            gamesClient.setViewForPopups(view);
        }
        popupView = new WeakReference<>(view);
    }
    
    @Override
    public boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(application) != null;
    }
    
    @Override
    public void handleSignInResult(@org.jetbrains.annotations.Nullable()
    Intent result) {
        Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(result);
        try {
            // getResult rethrows a failed sign-in as ApiException, which becomes an error event
            // carrying the numeric status code and its CommonStatusCodes name. A null account
            // instead throws NullPointerException, which is not caught here.
            GoogleSignInAccount account = signedInAccountFromIntent.getResult(ApiException.class);
            if (account == null) {
                throw new NullPointerException();
            }
            onSignedIn(account);
        } catch (ApiException e) {
            String statusCodeString = CommonStatusCodes.getStatusCodeString(e.getStatusCode());
            String message = e.getStatusCode() + Strings.decode("") + statusCodeString;
            getErrorEvent().setOrPostValue(new Event<>(message));
        }
    }
    
    @Override
    public void submitScore(@org.jetbrains.annotations.NotNull()
    String leaderboardId, long score) {
        // Nothing is sent when signed out or when isValidScore rejects the pair. The key is
        // resolved to its Play Games id for submission, while the tag is built from the unresolved
        // key.
        if (isSignedIn() && isValidScore(leaderboardId, score)) {
            String resolvedId = LeaderboardIds.INSTANCE.resolve(this.application, leaderboardId);
            GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this.application);
            Application application = this.application;
            if (lastSignedInAccount == null) {
                throw new NullPointerException();
            }
            LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(application, lastSignedInAccount);
            leaderboardsClient.submitScore(resolvedId, score, buildResultTag(leaderboardId, score));
        }
    }
    
    @Override
    public void signOut() {
        // The three states are cleared only when sign-out succeeds; a failed sign-out leaves them
        // as they were.
        signInClient.signOut().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public final void onSuccess(Void unused) {
                PlayGamesService.this.getSignInState().setOrPostValue(UiState.SIGNED_OUT);
                PlayGamesService.this.getIconUriState().setOrPostValue(null);
                PlayGamesService.this.getPlayerState().setOrPostValue(null);
            }
        });
    }
    
    @Override
    public void showLeaderboards(@org.jetbrains.annotations.NotNull()
    String leaderboardId) {
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(application);
        if (lastSignedInAccount != null) {
            LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(application, lastSignedInAccount);
            // The caller passes the app's key, which is resolved here, and the Intent is posted
            // only if fetching it succeeds.
            leaderboardsClient.getLeaderboardIntent(LeaderboardIds.INSTANCE.resolve(application, leaderboardId)).addOnSuccessListener(new OnSuccessListener<Intent>() {
                @Override
                public final void onSuccess(Intent intent) {
                    PlayGamesService.this.getLeaderboardEvent().setOrPostValue(new Event<>(intent));
                }
            });
        }
    }
    
    @Override
    public void showAchievements() {
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(application);
        if (lastSignedInAccount != null) {
            AchievementsClient achievementsClient = Games.getAchievementsClient(application, lastSignedInAccount);
            // The Intent is posted only on success; a failure leaves achievementsEvent untouched.
            achievementsClient.getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                @Override
                public final void onSuccess(Intent intent) {
                    PlayGamesService.this.getAchievementsEvent().setOrPostValue(new Event<>(intent));
                }
            });
        }
    }
    
    @Override
    public void showSettings() {
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(application);
        if (lastSignedInAccount != null) {
            GamesClient gamesClient = Games.getGamesClient(application, lastSignedInAccount);
            gamesClient.getSettingsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                @Override
                public final void onSuccess(Intent intent) {
                    PlayGamesService.this.getSettingsEvent().setOrPostValue(new Event<>(intent));
                }
            });
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    @Override
    public AnyThreadLiveData<UiState> getSignInState() {
        return signInState;
    }
    
    @org.jetbrains.annotations.NotNull()
    @Override
    public AnyThreadLiveData<Uri> getIconUriState() {
        return iconUriState;
    }
    
    @org.jetbrains.annotations.NotNull()
    @Override
    public AnyThreadLiveData<Event<String>> getErrorEvent() {
        return errorEvent;
    }
    
    @org.jetbrains.annotations.NotNull()
    @Override
    public AnyThreadLiveData<Event<Intent>> getLeaderboardEvent() {
        return leaderboardEvent;
    }
    
    @org.jetbrains.annotations.NotNull()
    @Override
    public AnyThreadLiveData<TextValue> getPlayerState() {
        return playerState;
    }
    
    @org.jetbrains.annotations.NotNull()
    @Override
    public AnyThreadLiveData<Event<Intent>> getAchievementsEvent() {
        return achievementsEvent;
    }
    
    @org.jetbrains.annotations.NotNull()
    @Override
    public AnyThreadLiveData<Event<Intent>> getSettingsEvent() {
        return settingsEvent;
    }
    
    @org.jetbrains.annotations.NotNull()
    @Override
    public AnyThreadLiveData<Event<Intent>> getSignInEvent() {
        return signInEvent;
    }
    
    /**
     * Some leaderboards only accept scores that are multiples of 2 or 3.
     */
    public final boolean isValidScore(String leaderboardId, long score) {
        boolean valid = false;
        // A zero or negative score is rejected for every key.
        if (score <= 0L) {
            return false;
        }
        // The keys decoded from r7 and r2 accept any positive score. The keys from r3 and r4 need
        // a multiple of 3, and those from r1, r5 and r6 need a multiple of 2; for example, r3 with
        // 12 passes and r3 with 10 fails. Any other key passes only when it starts with the prefix
        // returned by Strings.decode.
        if (!leaderboardId.equals(Strings.decode("r7")) && !leaderboardId.equals(Strings.decode("r2"))) {
            if (leaderboardId.equals(Strings.decode("r3"))) {
                return isDivisibleBy(score, 3);
            }
            if (leaderboardId.equals(Strings.decode("r1"))) {
                return isDivisibleBy(score, 2);
            }
            if (leaderboardId.equals(Strings.decode("r4"))) {
                return isDivisibleBy(score, 3);
            }
            if (leaderboardId.equals(Strings.decode("r5"))) {
                return isDivisibleBy(score, 2);
            }
            if (leaderboardId.equals(Strings.decode("r6"))) {
                return isDivisibleBy(score, 2);
            }
            if (!leaderboardId.startsWith(Strings.decode(""))) {
                return valid;
            }
        }
        return true;
    }
    
    public final boolean isDivisibleBy(long value, int divisor) {
        // Takes the remainder of a long divided by an int. A divisor of 0 would throw
        // ArithmeticException, but only 2 and 3 are passed here.
        return value % divisor == 0L;
    }
    
    /**
     * Score tags are cut to at most 64 characters.
     */
    public final String buildResultTag(String leaderboardId, long score) {
        // For key abc and score 4096 the tag is abc_4096. When the tag has 64 characters or more,
        // only the first 64 are kept, so a tag of exactly 64 is unchanged.
        String tag = leaderboardId + "_" + score;
        if (tag.length() >= 64) {
            tag = tag.substring(0, 64);
        }
        return tag;
    }
    
    public final void onSignedIn(GoogleSignInAccount account) {
        PlayersClient playersClient = Games.getPlayersClient(application, account);
        if (playersClient != null) {
            // Name and icon arrive asynchronously, so they may be published after the signed-in
            // state set below.
            Task<Player> currentPlayer = playersClient.getCurrentPlayer();
            if (currentPlayer != null) {
                currentPlayer.addOnSuccessListener(new OnSuccessListener<Player>() {
                    @Override
                    public final void onSuccess(Player player) {
                        AnyThreadLiveData<TextValue> state = PlayGamesService.this.getPlayerState();
                        String displayName = player.getDisplayName();
                        state.setOrPostValue(new TextValue(displayName));
                        PlayGamesService.this.getIconUriState().setOrPostValue(player.getIconImageUri());
                    }
                });
            }
        }
        // Observers see the signed-in state before the player's name and icon arrive.
        getSignInState().setOrPostValue(UiState.SIGNED_IN);
        GamesClient gamesClient = Games.getGamesClient(application, account);
        gamesClient.setGravityForPopups(48);
        // The reference is null if setPopupView was never called, and its view is null once
        // collected; in either case no popup view is set here.
        WeakReference<View> popupView = this.popupView;
        View view;
        if (popupView != null) {
            view = popupView.get();
        } else {
            view = null;
        }
        if (view != null) {
            gamesClient.setViewForPopups(view);
        }
        // Pull the player's stored scores so a better remote best replaces the local one.
        for (String key : Leaderboards.INSTANCE.getKeys()) {
            LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(application, account);
            String resolvedId = LeaderboardIds.INSTANCE.resolve(application, key);
            // Each leaderboard key gets its own MoveHistory and score load, all sharing the
            // repository. Results reach BestScoreListener, and failures go to FailureLogger, which
            // ignores them.
            MoveHistory history = new MoveHistory(key, repository);
            leaderboardsClient.loadCurrentPlayerLeaderboardScore(resolvedId, 2, 0)
                    .addOnSuccessListener(new BestScoreListener<>(history))
                    .addOnFailureListener(FailureLogger.INSTANCE);
        }
    }
    
    public Intent getSignInIntent() {
        return signInClient.getSignInIntent();
    }
    
    @Override
    public void trySilentSignIn() {
        // Success runs the same onSignedIn as an interactive sign-in. Only an ApiException failure
        // shows a toast; any other failure passes silently.
        signInClient.silentSignIn().addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
            @Override
            public final void onSuccess(GoogleSignInAccount account) {
                PlayGamesService.this.onSignedIn(account);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    Toast.makeText(PlayGamesService.this.application, 2131951905, 1).show();
                }
            }
        });
    }
    
    public PlayGamesService(@org.jetbrains.annotations.NotNull()
    Application application, @org.jetbrains.annotations.NotNull()
    ContextProvider repository) {
        super();
        this.application = application;
        this.repository = repository;
        // signInState has to exist before the constructor's last line reads it through
        // getSignInState.
        signInState = new AnyThreadLiveData<>();
        signInClient = GoogleSignIn.getClient(application,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
        iconUriState = new AnyThreadLiveData<>();
        errorEvent = new AnyThreadLiveData<>();
        signInEvent = new AnyThreadLiveData<>();
        settingsEvent = new AnyThreadLiveData<>();
        playerState = new AnyThreadLiveData<>();
        leaderboardEvent = new AnyThreadLiveData<>();
        achievementsEvent = new AnyThreadLiveData<>();
        // The starting state mirrors whether an account is cached, so observers have a value
        // before any sign-in attempt.
        getSignInState().setOrPostValue(isSignedIn() ? UiState.SIGNED_IN : UiState.SIGNED_OUT);
    }

    /** The settings' leaderboards screen: the leaderboard of the classic mode. */
    @Override
    public void showLeaderboard() {
        showLeaderboards(Strings.decode("r1"));
    }

    @Override
    public void unlockAchievement(String achievementId) {
        // The id is passed as given, unlike leaderboard keys, which are resolved first. Nothing
        // happens when no account is cached.
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(application);
        if (lastSignedInAccount != null) {
            Games.getAchievementsClient(application, lastSignedInAccount).unlock(achievementId);
        }
    }
}
