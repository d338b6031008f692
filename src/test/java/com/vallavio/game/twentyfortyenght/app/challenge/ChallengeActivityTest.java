/*
 * Plays challenge levels from end to end. Each test opens HomeActivity, taps a level in the
 * challenges tab, and builds ChallengeActivity from the intent and options that the tap started.
 * It then writes tiles straight onto the engine's board and sends real swipe touch events. The
 * checks cover the moves counter and target, the rewarded extra move when moves run out, the
 * result fragment for wins and losses with its animation and ads, and progress in ItemRepository
 * surviving a restart. setUp runs Lottie tasks inline and resets to a fresh install, so every test
 * starts at level 1 with nothing saved.
 */
package com.vallavio.game.twentyfortyenght.app.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.app.HomeActivity;
import com.vallavio.game.twentyfortyenght.app.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import app.ui.AdDialogFragment;
import app.ui.AdRequestParams;
import app.ui.Board;
import app.ui.ChallengeListFragment;
import app.ui.ChallengePlayFragment;
import app.ui.ChallengeTests;
import app.ui.ChallengeViewModel;
import app.ui.ItemRepository;
import app.ui.Position;
import app.ui.Tile;

@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityTest {
    /**
     * A single 2 in the top-left corner. A swipe right moves it, so the move counts, but nothing
     * merges and no target is reached.
     */
    private static final int[][] ONE_TWO = {{2, 0, 0, 0}};
    /**
     * Two 8s side by side merge into a 16 on a swipe left, which is level 1's target value.
     */
    private static final int[][] TWO_EIGHTS = {{8, 8, 0, 0}};
    // Full after a move to the right and the tile it brings, with no two equal neighbours: the game is over.
    private static final int[][] NEARLY_FULL = {{8, 32, 8, 0}, {16, 64, 16, 64}, {128, 16, 128, 16}, {16, 128, 16, 128}};

    private ChallengeActivity activity;

    @Before
    public void setUp() {
        // LottieTask.EXECUTOR is static. Running tasks inline loads the result animation's
        // composition synchronously, so this is set before any screen opens.
        LottieTask.EXECUTOR = Runnable::run;
        ChallengeTests.freshInstall();
    }

    /** From the home screen's challenges tab, taps the level (1-based) and opens the screen the tap starts. */
    private void openLevel(int level) {
        // The started intent and its activity options are handed to the new ChallengeActivity, so
        // the shared element transition set up by the tap can then be ended by hand.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = ChallengeTests.openChallengesTab(home);
        // Scrolling first ensures the row is laid out; findViewHolderForAdapterPosition returns
        // null for rows that are not.
        list.scrollToPosition(level - 1);
        idle();
        list.findViewHolderForAdapterPosition(level - 1).itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        activity = Robolectric.buildActivity(ChallengeActivity.class, started.intent, started.options).setup().get();
        ChallengeTests.endSharedElementTransition(activity);
        idle();
    }

    private static void idle() {
        // idleFor runs everything due within the next second of the looper's clock, so animations
        // and delayed posts settle between steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Fragment shown() {
        // The play screen and the result dialog both occupy challenge_container, so play() and
        // result() cast whichever is shown and throw ClassCastException if the other one is there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.challenge_container);
    }

    private ChallengePlayFragment play() {
        return (ChallengePlayFragment) shown();
    }

    private AdDialogFragment result() {
        return (AdDialogFragment) shown();
    }

    private String movesText() {
        return ((TextView) play().requireView().findViewById(R.id.challenge_moves)).getText().toString();
    }

    private String targetCount() {
        return ((TextView) play().requireView().findViewById(R.id.challenge_target_count)).getText().toString();
    }

    /** Lays the given rows (0 = empty) on the level's board, the way the engine lays out a saved game. */
    private void lay(int[][] rows) {
        // onReset clears the view model's tiles first. Every cell is then cleared, and each
        // nonzero value is set on the board and reported through onTileAdded, so the view matches
        // the board. Rows beyond the array stay empty; ONE_TWO, for example, fills only row 0.
        ChallengeViewModel viewModel = play().requireViewModel();
        Board board = viewModel.gameEngine.state.getBoard();
        viewModel.onReset();
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                board.clearTile(new Position(r, c));
                int value = r < rows.length ? rows[r][c] : 0;
                if (value != 0) {
                    Tile tile = new Tile(r, c, value);
                    board.setTile(tile);
                    viewModel.onTileAdded(tile, false);
                }
            }
        }
    }

    /** A swipe across the board: +1 right, -1 left. */
    private void swipe(int direction) {
        // A 250 px horizontal drag from (300, 300) within 60 ms: +1 ends at x 550, -1 ends at x
        // 50, and y does not change.
        View board = play().requireView().findViewById(R.id.challenge_board);
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 300 + direction * 250, 300, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 300 + direction * 250, 300, 0));
        idle();
    }

    private void fillerMoves(int count) {
        // Re-lays ONE_TWO before every swipe, so the board never fills and no target is reached;
        // each pass uses exactly one move.
        for (int i = 0; i < count; i++) {
            lay(ONE_TWO);
            swipe(+1);
        }
    }

    private AlertDialog rewardOffer() {
        // Only the latest dialog is checked. It counts only if it is showing and its message
        // equals challenge_reward_offer; any other dialog, or none, gives null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(android.R.id.message) == null) {
            return null;
        }
        CharSequence message = ((TextView) dialog.findViewById(android.R.id.message)).getText();
        return activity.getString(R.string.challenge_reward_offer).contentEquals(message) ? (AlertDialog) dialog : null;
    }

    @Test
    public void levelOneShowsItsTargetAndMovesCountsDownAndReachingTheTargetWins() {
        openLevel(1);
        // Level 1 opens with the placeholder hidden, 40 moves, and one 16 to make.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.challenge_placeholder).getVisibility());
        assertEquals("40 moves left", movesText());
        assertEquals("16", ((TextView) play().requireView().findViewById(R.id.challenge_target_value)).getText().toString());
        assertEquals("1", targetCount());

        fillerMoves(1);
        assertEquals("39 moves left", movesText());
        assertEquals("1", targetCount());

        lay(TWO_EIGHTS);
        swipe(-1);
        assertTrue(shown() instanceof AdDialogFragment);
        assertTrue(result().binding.isWon());
    }

    @Test
    public void outOfMovesOffersTheRewardedMoveAndARefusalLosesWithRetry() {
        openLevel(1);
        // Forty filler moves use up every move and bring the offer; accepting it grants exactly
        // one more move.
        fillerMoves(40);
        assertNotNull(rewardOffer());
        rewardOffer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1 moves left", movesText());

        // Using that move brings the offer again. Refusing it loses, keeps the stored index at 0,
        // and the retry button restarts the level with 40 moves.
        fillerMoves(1);
        rewardOffer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(result().binding.isWon());
        assertEquals(View.VISIBLE, result().binding.confirmButton.getVisibility());
        assertEquals(0, ItemRepository.INSTANCE.readStoredIndex());

        result().binding.confirmButton.performClick();
        idle();
        assertEquals("40 moves left", movesText());
    }

    @Test
    public void theWinDialogPlaysItsAnimationShowsTheAdsAndGoesOnToTheNextLevelKeptAfterARestart() {
        openLevel(1);
        ChallengeTests.noInterstitialInTheLastMinute();
        lay(TWO_EIGHTS);
        swipe(-1);
        idle();
        AdDialogFragment dialog = result();
        assertNotNull(dialog.binding.animationView.getComposition());
        assertEquals(1, dialog.binding.adContainer.getChildCount());
        boolean interstitialShown = false;
        // The interstitial is shown to have appeared only through AdEventTracker log lines; any
        // line containing the display message counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdEventTracker")) {
            interstitialShown |= item.msg.contains("INTERSTITIAL displayed");
        }
        assertTrue(interstitialShown);

        dialog.binding.confirmButton.performClick();
        idle();
        // Confirming the win moves on to level 2 with the full move count.
        assertEquals("Challenge 2", play().binding.toolbar.getTitle().toString());
        assertEquals("40 moves left", movesText());

        // After a restart, a new home screen lists level 1 as completed, level 2 as current and
        // level 3 as locked, so the win was persisted.
        ChallengeTests.restart();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = ChallengeTests.openChallengesTab(home);
        List<AdRequestParams> levels = ((ChallengeListFragment.Adapter) list.getAdapter()).getItems();
        assertEquals(AdRequestParams.State.COMPLETED, levels.get(0).getState());
        assertEquals(AdRequestParams.State.CURRENT, levels.get(1).getState());
        assertEquals(AdRequestParams.State.LOCKED, levels.get(2).getState());
    }

    @Test
    public void theSettingsItemOpensSettings() {
        openLevel(1);
        // The toolbar item with id 1 must start SettingsActivity when invoked as a tap would
        // invoke it.
        play().binding.toolbar.getMenu().performIdentifierAction(1, 0);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLastTargetReachedWithTheLastMoveWinsWithoutAnOffer() {
        openLevel(1);
        // Thirty-nine filler moves leave exactly one. Winning with it shows no reward offer and
        // stores index 1.
        fillerMoves(39);
        lay(TWO_EIGHTS);
        swipe(-1);
        assertNull(rewardOffer());
        assertTrue(result().binding.isWon());
        assertEquals(1, ItemRepository.INSTANCE.readStoredIndex());
    }

    @Test
    public void aFullBoardLosesAtOnceAndTheLastLevelCanBeRetriedButHasNoNextLevel() {
        // Loads the levels, records progress through 19 and restarts, so level 20 can be opened
        // from the list.
        ItemRepository.INSTANCE.loadItems();
        ItemRepository.INSTANCE.complete(19);
        ChallengeTests.restart();
        openLevel(20);
        lay(NEARLY_FULL);
        // After the right swipe and the tile it brings, the board is full with no equal
        // neighbours, so the level is lost at once with no reward offer even though moves remain.
        swipe(+1);
        assertNull(rewardOffer());
        assertFalse(result().binding.isWon());
        assertEquals(View.VISIBLE, result().binding.confirmButton.getVisibility());

        result().binding.confirmButton.performClick();
        idle();
        // On retry, two 512s merged by a left swipe win level 20. The confirm button is then GONE,
        // and the close button finishes the activity.
        lay(new int[][]{{512, 512, 0, 0}});
        swipe(-1);
        assertTrue(result().binding.isWon());
        assertEquals(View.GONE, result().binding.confirmButton.getVisibility());
        result().binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
