/*
 * Drives GameActivity the way a player would. open builds the activity with a BoardRule from
 * BoardRule.FACTORY, and found locates the single ClassicFragment that holds the board. Input goes
 * in as key events, touch swipes or toolbar menu actions, and each is followed by idling the main
 * looper so that posted work and animations finish. board() reads the position back as text, so
 * tests compare whole positions before and after an action. Dialogs are found among the fragment
 * manager's fragments, started activities are read from the activity's shadow, and FileProvider's
 * static cache and the sign-in are reset around every test.
 */
package com.vallavio.game.twentyfortyenght.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.transition.TransitionValues;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.view.AutofitTextView;
import com.vallavio.game.twentyfortyenght.view.GridTileLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.BoardRule;
import app.ui.ClassicFragment;
import app.ui.ConfirmDialogFragment;
import app.ui.Dialogs;
import app.ui.GameSearch;
import app.ui.PreferenceStore;
import app.ui.ViewUtils;

/** The game screen, started as the main menu starts it: the rule under the "" extra, the flag under "x1". */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * The order is left, down, right, up; move() and playToGameOver() step through it by index.
     */
    private static final int[] ARROWS = {KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP};
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    private ClassicFragment fragment;

    /**
     * FileProvider keeps the roots it read in a static map, and Robolectric gives each test other cache folders:
     * forget the roots of an earlier test, as a new process would.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void signOut() {
        // This undoes the sign-in that the rate test performs, so later tests start with no
        // player.
        GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
    }

    private void open(String mode) {
        BoardRule rule = BoardRule.FACTORY.create(mode);
        // setClassName uses the rule's label, while buildActivity still creates a GameActivity
        // from this Intent with its extras.
        Intent intent = new Intent().setClassName(context, rule.getLabel()).putExtra("", rule).putExtra("x1", true);
        // setup runs create, start, postCreate, resume and visible, so the fragment is attached by
        // the time found() looks for it.
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        found();
    }

    private void found() {
        idle();
        activity = controller.get();
        fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassicFragment) {
                // This fails when more than one ClassicFragment is attached, for example a
                // duplicate left behind by recreate.
                assertTrue(fragment == null);
                fragment = (ClassicFragment) f;
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The board as text: each cell's value, or "." where it is empty. */
    private String board() {
        StringBuilder text = new StringBuilder();
        // tileViews holds a TextView where a tile sits and null for an empty cell, and each row
        // ends with '/', so a 2x2 board with a single 2 reads ". 2 /. . /".
        for (TextView[] row : fragment.binding.gridTileLayout.tileViews) {
            for (TextView tile : row) {
                text.append(tile != null ? tile.getText() : ".").append(' ');
            }
            text.append('/');
        }
        return text.toString();
    }

    private int tiles() {
        // Everything but digits and spaces is stripped and the digit runs are counted: ". 2 /4 .
        // /" becomes " 2 4  ", then "2 4" after trim, which gives 2; an empty board gives one
        // empty string and so counts 1.
        return board().replaceAll("[^0-9 ]", "").trim().split(" +").length;
    }

    private long shown(TextView view) {
        // Parsing throws NumberFormatException unless the view holds a whole number, which is why
        // it is used only on the counter views.
        return Long.parseLong(view.getText().toString());
    }

    private void key(int keyCode) {
        // A key press is sent as a down event followed by an up event, the way a device delivers
        // it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    /** Presses the arrows in turn until the move counter shows one move more. */
    private void move() {
        long moves = shown(fragment.binding.movesView);
        // An arrow that cannot move the board leaves the counter alone, so the next arrow is
        // tried; when all four fail, the assertion fails at i == 4 before ARROWS would be indexed
        // out of range.
        for (int i = 0; shown(fragment.binding.movesView) == moves; i++) {
            assertTrue(i < 4);
            key(ARROWS[i]);
        }
    }

    private void swipe(float dx, float dy) {
        View board = fragment.binding.gridTileLayout;
        long t = SystemClock.uptimeMillis();
        // The gesture goes down at (300, 300), moves halfway, then lifts 100 ms later at (300 +
        // dx, 300 + dy); the tests use 400 px as a swipe and 5 px as a drag too short to move.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300 + dy / 2, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
        idle();
    }

    private void menu(int itemId) {
        // performIdentifierAction returns false when no item handles the id, so a missing or dead
        // menu entry fails here.
        assertTrue(fragment.binding.toolbar.getMenu().performIdentifierAction(itemId, 0));
        idle();
    }

    private <T extends Fragment> T shownDialog(Class<T> type) {
        // The first attached fragment of the given type is returned, or null when there is none;
        // the dialogs are DialogFragments in the same manager as the game fragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Plays the arrows round and round until the game-over dialog shows. */
    private ConfirmDialogFragment playToGameOver() {
        for (int i = 0; shownDialog(ConfirmDialogFragment.class) == null; i++) {
            // The loop is capped at 5000 presses, so a board that never fills fails here rather
            // than looping forever.
            assertTrue(i < 5000);
            // onKeyUp is called directly, skipping dispatch, and the looper is idled only every
            // eighth press or once the engine reports the game finished, which keeps the loop fast
            // while still letting the dialog be posted.
            activity.onKeyUp(ARROWS[i % 4], new KeyEvent(KeyEvent.ACTION_UP, ARROWS[i % 4]));
            if (i % 8 == 7 || GameSearch.getState(fragment.viewModel.gameEngine).isFinished()) {
                idle();
            }
        }
        return shownDialog(ConfirmDialogFragment.class);
    }

    private Intent sharedIntent() {
        // Sharing starts a chooser, and the Intent being shared travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // Two tiles; swipes and arrow keys move and merge; score, best, time and moves shown
    @Test
    public void playsWithSwipesAndArrowKeys() {
        open("r1");
        assertEquals(2, tiles());
        assertEquals("r1", fragment.binding.toolbar.getTitle().toString());
        String start = board();
        // A left swipe and then a right swipe must change the position and count at least one
        // move.
        swipe(-400, 0);
        swipe(400, 0);
        assertNotEquals(start, board());
        assertTrue(shown(fragment.binding.movesView) >= 1);
        // Arrows are pressed until a merge scores; because nothing was scored before, the best
        // view then equals the score.
        while (shown(fragment.binding.scoreView) == 0) {
            move();
        }
        assertEquals(shown(fragment.binding.scoreView), shown(fragment.binding.bestView));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the moves' animations also run the clock on
        // The engine's elapsed time covers at least the second of looper time just run, and the
        // message view shows it through ViewUtils.formatDuration.
        long time = fragment.viewModel.gameEngine.getSave().getElapsed();
        assertTrue(time >= 1000);
        assertEquals(ViewUtils.formatDuration(time), fragment.binding.message.getText().toString());
    }

    // Every rule's game opens the same way, with its own first tiles
    @Test
    public void everyRuleOpens() {
        for (String mode : new String[] {"r1", "r2", "r3", "r4", "r5", "r6", "r7"}) {
            open(mode);
            assertEquals(mode, fragment.viewModel.getRepository().getName());
            // Each rule's first board has as many tiles as its repository's height, and the mode
            // string names the failing rule; destroying the controller ends each activity before
            // the next opens.
            assertEquals(mode, fragment.viewModel.getRepository().getHeight(), tiles());
            controller.pause().stop().destroy();
        }
    }

    // Undo from the menu, and from the button behind the interstitial
    @Test
    public void undoesFromMenuAndFromButtonAfterInterstitial() {
        open("r1");
        // The undo button stays disabled until a move has been made.
        assertFalse(fragment.binding.shareButton.isEnabled());
        String start = board();
        move();
        assertTrue(fragment.binding.shareButton.isEnabled());
        menu(R.id.action_undo);
        assertEquals(start, board());
        move();
        String before = board();
        move();
        // Right after the click the board still shows the last move; only after another 500 ms of
        // looper time is it back to the position before that move.
        fragment.binding.shareButton.performClick();
        idle();
        assertNotEquals(before, board());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(before, board());
    }

    // Restart from the menu, and through the solver dialog
    @Test
    public void restartsFromMenuAndSolverDialog() {
        open("r1");
        while (shown(fragment.binding.scoreView) == 0) {
            move();
        }
        long best = shown(fragment.binding.bestView);
        // Restart clears the score, keeps the best, and disables undo again.
        menu(R.id.action_restart);
        assertEquals(2, tiles());
        assertFalse(fragment.binding.shareButton.isEnabled());
        assertEquals(0, shown(fragment.binding.scoreView));
        assertEquals(best, shown(fragment.binding.bestView));
        move();
        menu(R.id.action_solver);
        Dialog dialog = shownDialog(Dialogs.class).getDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, tiles());
        assertEquals(0, shown(fragment.binding.scoreView));
    }

    // A full board ends in the game-over dialog with the game's numbers; "Share" shares, "New game" starts over
    @Test
    public void gameOverShowsTheGamesNumbers() {
        open("r3");
        AlertDialog dialog = (AlertDialog) playToGameOver().getDialog();
        // The dialog repeats the screen's score, best and moves text, and shows the time as
        // ViewUtils.format of the engine's elapsed time.
        assertEquals(fragment.binding.scoreView.getText(), textOf(dialog, R.id.game_over_score));
        assertEquals(fragment.binding.bestView.getText(), textOf(dialog, R.id.game_over_best));
        assertEquals(fragment.binding.movesView.getText(), textOf(dialog, R.id.game_over_moves));
        assertEquals(ViewUtils.format(fragment.viewModel.gameEngine.getSave().getElapsed()),
                textOf(dialog, R.id.game_over_time).toString());
        // The negative button shares, which starts a chooser around ACTION_SEND.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Intent.ACTION_SEND, sharedIntent().getAction());
        // a move on the finished board shows the result again
        dialog = (AlertDialog) playToGameOver().getDialog();
        // The positive button starts a new game: the board holds the rule's first tiles again and
        // the score is 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(fragment.viewModel.getRepository().getHeight(), tiles());
        assertEquals(0, shown(fragment.binding.scoreView));
    }

    // Turning the phone with the game-over dialog up leaves one game screen and one dialog, which still works
    @Test
    public void gameOverDialogOutlivesRotation() {
        open("r3");
        playToGameOver();
        // recreate rebuilds the activity as a rotation does; found() then asserts again that there
        // is a single ClassicFragment.
        controller.recreate();
        found();
        int dialogs = 0;
        // Fragments are counted one by one because shownDialog returns only the first match and
        // would hide a duplicate.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            dialogs += f instanceof ConfirmDialogFragment ? 1 : 0;
        }
        assertEquals(1, dialogs);
        ((AlertDialog) shownDialog(ConfirmDialogFragment.class).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(fragment.viewModel.getRepository().getHeight(), tiles());
    }

    private static CharSequence textOf(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText();
    }

    // The screenshot item shares the picture of the game through the FileProvider
    @Test
    public void sharesScreenshot() {
        open("r1");
        // A successful screenshot shows a toast and then opens a chooser with the image.
        menu(R.id.action_screenshot);
        assertEquals(context.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast());
        Intent send = sharedIntent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared as a content URI under the "b16" authority, as a FileProvider
        // hands it out, not as a file path.
        assertEquals("content", image.getScheme());
        assertEquals("b16", image.getAuthority());
        // The share text names the rule being played.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("r1"));
    }

    // The music item toggles, and stays toggled when the screen comes again
    @Test
    public void musicToggleIsKept() {
        open("r1");
        // Music is on by default; the menu item turns it off, and both the preference and the menu
        // check survive recreate with the board unchanged.
        assertTrue(fragment.binding.toolbar.getMenu().findItem(R.id.action_music).isChecked());
        menu(R.id.action_music);
        assertFalse(PreferenceStore.INSTANCE.isMusicOn());
        String board = board();
        controller.recreate();
        found();
        assertEquals(board, board());
        assertFalse(fragment.binding.toolbar.getMenu().findItem(R.id.action_music).isChecked());
    }

    // Rate opens the store and unlocks the achievement of a signed-in player
    @Test
    public void rateOpensStoreAndUnlocksAchievement() {
        // The player is signed in through the sign-in library's result data, so the rate action
        // has an account to unlock the achievement for.
        GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.createSignInResultData("p1", "Player"));
        open("r1");
        menu(R.id.action_rate);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store is opened with a market: URI for the app's own package.
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        // The unlock is seen only in the lines logged under the PlayGamesStandIn tag, matched by
        // the achievement's id string.
        assertTrue(ShadowLog.getLogsForTag("PlayGamesStandIn").toString()
                .contains(context.getString(R.string.achievement_no_hints)));
    }

    // The native banner shows after start-up and is refreshed every ten seconds
    @Test
    public void nativeBannerShowsAndRefreshes() {
        open("r1");
        // 50 ms of looper time lets the delayed banner load run, and the following idle runs what
        // that load posted.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        idle();
        assertEquals(1, fragment.binding.container.getChildCount());
        View first = fragment.binding.container.getChildAt(0);
        assertEquals(context.getString(R.string.native_ad_advertiser_fallback),
                ((TextView) first.findViewById(R.id.advertiser_text_view)).getText().toString());
        // After ten more seconds there is still one child but a different view, so the old banner
        // was replaced, not stacked.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        idle();
        assertEquals(1, fragment.binding.container.getChildCount());
        assertNotSame(first, fragment.binding.container.getChildAt(0));
    }

    // Settings from the game menu
    @Test
    public void opensSettings() {
        open("r1");
        menu(R.id.action_settings);
        // Settings is opened for a result, so it is read from the for-result queue.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    // The board's tiles: each value in its own colour; a tile taken off mid-spawn comes back whole; a fade-out
    // tells its listener; a tile view laid out with a line count inflates
    @Test
    public void tileViewsKeepTheirLook() {
        open("r1");
        GridTileLayout grid = fragment.binding.gridTileLayout;
        // The board is cleared first so the spawned tiles sit on known cells.
        grid.clearTiles();
        grid.spawnTile(2, 0, 0, false, null);
        grid.spawnTile(8, 0, 1, false, null);
        // A 2 and an 8 must get different background colours, read from their GradientDrawable.
        assertNotEquals(((GradientDrawable) grid.tileViews[0][0].getBackground()).getColor().getDefaultColor(),
                ((GradientDrawable) grid.tileViews[0][1].getBackground()).getColor().getDefaultColor());
        // A tile spawned with animation and then removed without one before the spawn finishes
        // must, once spawned again, end at full alpha and scale 1.
        grid.spawnTile(4, 1, 0, true, null);
        grid.removeTile(4, 1, 0, false, null);
        grid.spawnTile(4, 1, 0, false, null);
        assertEquals(1f, grid.tileViews[1][0].getAlpha(), 0f);
        assertEquals(1f, grid.tileViews[1][0].getScaleX(), 0f);
        boolean[] ended = {false};
        // The animated removal must call onAnimationEnd once the looper has run for a second.
        grid.removeTile(4, 1, 0, true, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended[0] = true;
            }
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ended[0]);
        // Building an AutofitTextView with maxLines set to 1 must not throw.
        assertNotNull(new AutofitTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.maxLines, "1").build()));
    }

    // A drag shorter than a swipe and a key that is no arrow leave the board alone
    @Test
    public void shortDragAndOtherKeysDoNotMove() {
        open("r1");
        String start = board();
        // A 5 px drag and the A key leave both the board and the move count unchanged.
        swipe(-5, 0);
        key(KeyEvent.KEYCODE_A);
        assertEquals(start, board());
        assertEquals(0, shown(fragment.binding.movesView));
    }

    // Undo with nothing to undo changes nothing; the button undoes at once while no interstitial is ready
    @Test
    public void undoWithoutHistoryOrReadyAd() {
        open("r1");
        String start = board();
        // Undo before any move leaves the board as it was.
        menu(R.id.action_undo);
        assertEquals(start, board());
        move();
        String first = board();
        move();
        String second = board();
        move();
        // With no interstitial ready, the first click undoes at once, back to second; the second
        // click, made before idling, takes effect only after 500 ms, ending at first.
        fragment.binding.shareButton.performClick();
        fragment.binding.shareButton.performClick();
        assertEquals(second, board());
        idle();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(first, board());
    }

    // Without a store app the rate item opens the store's web page
    @Test
    public void rateFallsBackToWebStore() {
        String web = context.getString(R.string.play_store_web_link, context.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered for the web link and checkActivities is turned on, so starting
        // an Intent that nothing resolves, such as the market: link, fails and the app falls back
        // to the web link.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open("r1");
        menu(R.id.action_rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    // A screenshot that cannot be written is told in a toast, and nothing is shared
    @Test
    public void failedScreenshotShowsToast() {
        // A directory is created at the name the screenshot file needs, so the write fails; it is
        // deleted in finally so later tests can write there.
        File blocked = new File(context.getExternalCacheDir(), "r1b15");
        assertTrue(blocked.mkdirs());
        try {
            open("r1");
            menu(R.id.action_screenshot);
            assertEquals(context.getString(R.string.image_matrix_failed), ShadowToast.getTextOfLatestToast());
            // After the failure nothing is shared.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            blocked.delete();
        }
    }

    // The board and the undo button carry the main menu's shared-element names; the board's own transition resizes it
    @Test
    public void sharedElementsResizeTheBoard() {
        open("r1");
        GridTileLayout board = fragment.binding.gridTileLayout;
        assertEquals(context.getString(R.string.grid_layout_transition), board.getTransitionName());
        assertEquals(context.getString(R.string.item_transition), fragment.binding.shareButton.getTransitionName());
        TransitionSet set = (TransitionSet) TransitionInflater.from(activity).inflateTransition(R.transition.game_shared_element);
        // The inflated set's second transition resizes the board; start values are captured, the
        // board's sizes changed, and end values captured, as the framework does around a layout
        // change.
        Transition resize = set.getTransitionAt(1);
        int width = board.getTileWidth();
        int height = board.getTileHeight();
        float border = board.getBorderSize();
        TransitionValues start = new TransitionValues(board);
        resize.captureStartValues(start);
        board.setTileWidth(width + 40);
        board.setTileHeight(height + 30);
        board.setBorderSize(border + 2);
        TransitionValues end = new TransitionValues(board);
        resize.captureEndValues(end);
        Animator animator = resize.createAnimator((ViewGroup) board.getParent(), start, end);
        // Right after start the animator has put the start width back; end() jumps to the final
        // sizes, with the float border compared within 0.01.
        animator.start();
        assertEquals(width, board.getTileWidth());
        animator.end();
        assertEquals(width + 40, board.getTileWidth());
        assertEquals(height + 30, board.getTileHeight());
        assertEquals(border + 2, board.getBorderSize(), 0.01f);
    }
}
