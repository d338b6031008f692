/*
 * Tests PlayGamesService across sign-in from the home screen, the menu's Play Games shortcuts,
 * score submission, the sign-in pull of leaderboard bests into MoveHistory, and achievement
 * unlocks through AchievementUnlocker. setUp signs out and clears the shared preferences, so no
 * account, best score or saved game carries over from an earlier test. Tests drive activities
 * through the main looper and answer sign-in screens with receiveResult. Leaderboard scores are
 * read back with remoteBest, and unlocked achievement ids are read from log lines tagged
 * PlayGamesStandIn.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.StandInGamesActivity;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.app.GameActivity;
import com.vallavio.game.twentyfortyenght.app.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Play Games sign-in, leaderboards and achievements, from the home screen and the game. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesServiceTest {
    /**
     * Mode names in the order used by the per-mode arrays below: leaderboard ids, refused and
     * accepted scores, targets and achievements. Index i of each of those arrays belongs to
     * MODES[i].
     */
    private static final String[] MODES = {"r1", "r2", "r3", "r4", "r5", "r6", "r7"};

    private Application app;
    private ActivityController<HomeActivity> home;
    private MainMenuFragment menu;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
        // commit writes synchronously, so the cleared preferences are in place before any activity
        // reads them.
        ContextProvider.getDefault().getPreferences().edit().clear().commit();
    }

    @After
    public void tearDown() {
        // Signing out again keeps this test's account from carrying into whatever runs next.
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds HomeActivity from an explicit intent, idles so the silent sign-in and the fragments
     * settle, and keeps the MainMenuFragment it finds.
     */
    private void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        idle();
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMenuFragment) {
                menu = (MainMenuFragment) fragment;
            }
        }
    }

    /**
     * Meant only for clicks expected to start an activity for a result; returns that activity's
     * intent.
     */
    private Intent nextScreen() {
        return shadowOf(home.get()).getNextStartedActivityForResult().intent;
    }

    /**
     * Resolves the intent through the package manager, so the check names the activity that would
     * actually handle an implicit sign-in or Play Games intent.
     */
    private String resolvedActivity(Intent intent) {
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    /** Signs in from the player card, answering the sign-in screen with the stand-in's result data. */
    private void signInFromTheMenu(String id, String name) {
        // Clicking the name on a signed-out card must start the sign-in hub. Its result is then
        // delivered back to HomeActivity as a successful sign-in.
        menu.binding.playerName.performClick();
        idle();
        Intent signIn = nextScreen();
        assertEquals(SignInHubActivity.class.getName(), resolvedActivity(signIn));
        shadowOf(home.get()).receiveResult(signIn, Activity.RESULT_OK, GoogleSignIn.createSignInResultData(id, name));
        idle();
    }

    /** Opens a mode's game as the main menu does: a new one from the choose-rule dialog, else the saved one. */
    private ActivityController<GameActivity> openGame(String mode, boolean newGame) {
        BoardRule rule = BoardRule.FACTORY.create(mode);
        // The rule travels as a Serializable extra. A new game also carries the "x1" flag; without
        // the flag, the game opens the saved one.
        Intent intent = new Intent().setClassName(app, rule.getLabel()).putExtra("", rule);
        if (newGame) {
            intent.putExtra("x1", true);
        }
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
        idle();
        return game;
    }

    private static void press(GameActivity game, int... keys) {
        for (int key : keys) {
            // Calls onKeyUp directly and idles after each key, so one move finishes before the
            // next.
            game.onKeyUp(key, new KeyEvent(KeyEvent.ACTION_UP, key));
            idle();
        }
    }

    private static ClassicFragment gameFragment(ActivityController<GameActivity> game) {
        // The game screen's ClassicFragment is looked up by its fragment tag.
        return (ClassicFragment) game.get().getSupportFragmentManager().findFragmentByTag("b20");
    }

    /**
     * Reads the signed-in player's stored score on one leaderboard, or null when that leaderboard
     * holds no score for the player.
     */
    private Long remoteBest(String leaderboardId) {
        LeaderboardScore score = Games.getLeaderboardsClient(app, GoogleSignIn.getLastSignedInAccount(app))
                .loadCurrentPlayerLeaderboardScore(leaderboardId, 2, 0).getResult().get();
        return score != null ? score.getRawScore() : null;
    }

    private static List<String> unlocked() {
        List<String> ids = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayGamesStandIn")) {
            // Each logged line ends with the achievement id, so only the text after the last space
            // is kept; the list follows unlock order.
            ids.add(item.msg.substring(item.msg.lastIndexOf(' ') + 1));
        }
        return ids;
    }

    // Not signed in, the home screen's silent sign-in fails with a toast; after an interactive
    // sign-in the player card shows the player, and the next silent sign-in succeeds.
    @Test
    public void silentAndInteractiveSignIn() {
        // checkActivities(true) makes starting an activity that the manifest does not declare
        // fail, so every screen started here must resolve.
        shadowOf(app).checkActivities(true);
        openHome();
        // With no account, the silent sign-in on opening home fails and shows the failure toast. A
        // second home opened after the interactive sign-in shows no toast and the player's name.
        assertEquals(app.getString(R.string.games_sign_in_failed), ShadowToast.getTextOfLatestToast());
        signInFromTheMenu("jo", "Jo");
        assertEquals("Jo", menu.binding.playerName.getText().toString());
        ShadowToast.reset();
        openHome();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("Jo", menu.binding.playerName.getText().toString());
    }

    // Signed out, the menu's Play Games shortcuts ask for sign-in; a sign-in backed out of
    // shows the menu's prompt; signed in they open the leaderboard, achievements and settings screens.
    @Test
    public void menuShortcutsSignedOutAndSignedIn() {
        shadowOf(app).checkActivities(true);
        openHome();
        menu.binding.achievementsButton.performClick();
        idle();
        Intent signIn = nextScreen();
        assertEquals(SignInHubActivity.class.getName(), resolvedActivity(signIn));
        // Backing out of sign-in leaves no account and shows a PromptDialog.
        shadowOf(home.get()).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(home.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof PromptDialog));
        assertNull(GoogleSignIn.getLastSignedInAccount(app));

        signInFromTheMenu("bo", "Bo");
        // Once signed in, the two shortcuts and the name open the leaderboard, achievements and
        // Play Games settings screens, all handled by StandInGamesActivity.
        menu.binding.leaderboardsButton.performClick();
        idle();
        Intent leaderboard = nextScreen();
        assertEquals(LeaderboardsClient.ACTION_VIEW_LEADERBOARD, leaderboard.getAction());
        menu.binding.achievementsButton.performClick();
        idle();
        Intent achievements = nextScreen();
        assertEquals(AchievementsClient.ACTION_VIEW_ACHIEVEMENTS, achievements.getAction());
        menu.binding.playerName.performClick();
        idle();
        Intent settings = nextScreen();
        assertEquals(GamesClient.ACTION_SHOW_SETTINGS, settings.getAction());
        for (Intent screen : new Intent[]{leaderboard, achievements, settings}) {
            assertEquals(StandInGamesActivity.class.getName(), resolvedActivity(screen));
        }
    }

    // A game's score reaches the leaderboard; on another device the sign-in pulls that best
    // into the local best, which the next game shows.
    @Test
    public void gameScoreReachesTheLeaderboardAndComesBackAsTheLocalBest() {
        openHome();
        signInFromTheMenu("al", "Al");
        ActivityController<GameActivity> game = openGame("r1", true);
        ClassicFragment fragment = gameFragment(game);
        // The score LiveData may still be unset. Left, right and up are pressed until some merge
        // scores, since the leaderboard takes no score below 1.
        while (fragment.getViewModel().getScore().getValue() == null
                || fragment.getViewModel().getScore().getValue() == 0L) {
            press(game.get(), KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP);
        }
        long best = fragment.getViewModel().getScore().getValue();
        // The leaderboard already holds the running game's score before the game is paused or
        // destroyed.
        assertEquals(Long.valueOf(best), remoteBest(app.getString(R.string.leaderboard_classic)));
        game.pause().stop().destroy();
        idle();

        // Clearing preferences leaves no local best. Opening home then signs in silently and pulls
        // the remote best, which the next new game shows as its best.
        ContextProvider.getDefault().getPreferences().edit().clear().commit();
        openHome();
        game = openGame("r1", true);
        assertEquals(String.valueOf(best), gameFragment(game).binding.bestView.getText().toString());
    }

    // What the sign-in pull does with the local best of each mode: a higher remote best raises
    // it, a lower one or none leaves it.
    @Test
    public void remoteBestOnlyRaisesTheLocalBest() {
        // The service is built directly. A successful handleSignInResult signs in, after which
        // submitted scores reach the leaderboards.
        PlayGamesService service = new PlayGamesService(app, ContextProvider.getDefault());
        service.handleSignInResult(GoogleSignIn.createSignInResultData("di", "Di"));
        idle();
        service.submitScore("r1", 100L);
        service.submitScore("r2", 50L);
        // Before the second sign-in, r1 has a remote 100 and no local best, r2 has a remote 50 and
        // a local 500, and r3 has a local 9 and no remote score. The pull raises r1 to 100 and
        // leaves 500 and 9 as they are.
        new MoveHistory("r2", ContextProvider.getDefault()).setBestScore(500L);
        new MoveHistory("r3", ContextProvider.getDefault()).setBestScore(9L);
        service.handleSignInResult(GoogleSignIn.createSignInResultData("di", "Di"));
        idle();
        assertEquals(100L, new MoveHistory("r1", ContextProvider.getDefault()).getBestScore());
        assertEquals(500L, new MoveHistory("r2", ContextProvider.getDefault()).getBestScore());
        assertEquals(9L, new MoveHistory("r3", ContextProvider.getDefault()).getBestScore());
    }

    // Which scores each mode's leaderboard takes (none while signed out, none below 1, and the
    // modes whose scores are multiples of 2 or 3 only such), the leaderboard screen of a mode's key,
    // and the sign-in error event.
    @Test
    public void scoreValidityPerModeAndSignInErrors() {
        PlayGamesService service = new PlayGamesService(app, ContextProvider.getDefault());
        // Submitted while signed out, this 8 never reaches the leaderboard, as the loop's first
        // assertNull on the classic leaderboard shows.
        service.submitScore("r1", 8L);
        // A null sign-in result fails and emits an error event whose content begins with the five
        // characters checked below.
        service.handleSignInResult(null);
        assertEquals("12501", service.getErrorEvent().getValue().getContent().substring(0, 5));
        service.handleSignInResult(GoogleSignIn.createSignInResultData("ed", "Ed"));
        idle();
        assertEquals(UiState.SIGNED_IN, service.getSignInState().getValue());
        String[] ids = {app.getString(R.string.leaderboard_classic), app.getString(R.string.leaderboard_144),
                app.getString(R.string.leaderboard_243), app.getString(R.string.leaderboard_hex),
                app.getString(R.string.leaderboard_16384), app.getString(R.string.leaderboard_blitz),
                app.getString(R.string.leaderboard_fibonacci)};
        // For each mode, odd holds a score that mode's leaderboard refuses and accepted one it
        // takes; where both are 7, the first submit already lands. For r1, 9 is refused and 6
        // taken, and for r3, 10 is refused and 9 taken. The 0 submitted first never lands, since
        // the next assertion expects either null or the odd value.
        long[] odd = {9L, 7L, 10L, 10L, 9L, 9L, 7L};
        long[] accepted = {6L, 7L, 9L, 9L, 6L, 6L, 7L};
        for (int i = 0; i < MODES.length; i++) {
            assertNull(MODES[i], remoteBest(ids[i]));
            service.submitScore(MODES[i], 0L);
            service.submitScore(MODES[i], odd[i]);
            assertEquals(MODES[i], odd[i] == accepted[i] ? Long.valueOf(odd[i]) : null, remoteBest(ids[i]));
            service.submitScore(MODES[i], accepted[i]);
            assertEquals(MODES[i], Long.valueOf(accepted[i]), remoteBest(ids[i]));
            // showLeaderboards emits an event whose Intent carries the mode's leaderboard id.
            service.showLeaderboards(MODES[i]);
            idle();
            assertEquals(ids[i], service.getLeaderboardEvent().getValue().getContent()
                    .getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
        }
    }

    // A saved classic game with two 1024 tiles; the swipe that merges 2048 within five minutes
    // unlocks the target and the speed achievements.
    @Test
    public void mergingTheTargetTileUnlocksItsAchievements() {
        openHome();
        signInFromTheMenu("fi", "Fi");
        // The game saved under "r1a3" has two 1024 tiles side by side in row 0, so one left swipe
        // merges them into 2048. The long is stored under "r1a1" beside it, and the merge must
        // unlock both the target achievement and the speed achievement.
        ContextProvider.getDefault().putLong("r1a1", 60_000L);
        ContextProvider.getDefault().putString("r1a3", "{\"board\":{\"height\":4,\"tileGrid\":["
                + "[{\"position\":{\"row\":0,\"column\":0},\"value\":1024},{\"position\":{\"row\":0,\"column\":1},\"value\":1024},null,null],"
                + "[null,null,null,null],[null,null,null,null],[null,null,null,null]]},"
                + "\"score\":20000,\"best\":20000,\"moves\":900,\"finished\":false}");
        ActivityController<GameActivity> game = openGame("r1", false);
        press(game.get(), KeyEvent.KEYCODE_DPAD_LEFT);
        List<String> unlocked = unlocked();
        assertTrue(unlocked.contains(app.getString(R.string.achievement_classic_2048)));
        assertTrue(unlocked.contains(app.getString(R.string.achievement_classic_fast)));
    }

    // Each mode's target tile unlocks its own achievement; other tiles, and a signed-out player, none.
    @Test
    public void eachModesTargetTileUnlocksItsAchievement() {
        // targets[i] is the tile that unlocks achievements[i] for MODES[i]. While signed out
        // nothing is logged. After getSignedInAccountFromIntent the player counts as signed in,
        // yet half of each target still unlocks nothing. Each full target then logs exactly one
        // id, so the i-th entry is the i-th mode's achievement.
        long[] targets = {2048L, 144L, 243L, 768L, 16384L, 512L, 610L};
        int[] achievements = {R.string.achievement_classic_2048, R.string.achievement_144, R.string.achievement_243,
                R.string.achievement_hex_768, R.string.achievement_16384, R.string.achievement_blitz_512,
                R.string.achievement_fibonacci_610};
        for (int i = 0; i < MODES.length; i++) {
            AchievementUnlocker.INSTANCE.unlockAchievements(app, BoardRule.FACTORY.create(MODES[i]), targets[i], 0L);
        }
        assertTrue(unlocked().isEmpty());
        GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.createSignInResultData("gu", "Gu"));
        for (int i = 0; i < MODES.length; i++) {
            AchievementUnlocker.INSTANCE.unlockAchievements(app, BoardRule.FACTORY.create(MODES[i]), targets[i] / 2, 0L);
        }
        assertTrue(unlocked().isEmpty());
        for (int i = 0; i < MODES.length; i++) {
            AchievementUnlocker.INSTANCE.unlockAchievements(app, BoardRule.FACTORY.create(MODES[i]), targets[i], 0L);
            assertEquals(MODES[i], app.getString(achievements[i]), unlocked().get(i));
        }
    }
}
