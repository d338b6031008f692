/*
 * Robolectric tests for HowToPlayActivity. Each test opens the screen through open(), which builds
 * the launch Intent from a BoardRule and drives the activity through setup(), then reads its
 * views, its presenter's state or the Intent it starts. One test checks every mode's title, text
 * lines, optional unit line and two starting tiles. One taps the demo grid and advances the main
 * looper clock until the game finishes and restarts. One selects the feedback menu item and
 * unpacks the mail Intent inside the chooser. Delayed work posted by the activity runs only when a
 * test advances the main looper clock with idleFor.
 */
package com.vallavio.game.twentyfortyenght.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.view.GridTileLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.AppListFragment;
import app.ui.BoardRule;
import app.ui.GameSearch;
import app.ui.Strings;

@RunWith(RobolectricTestRunner.class)
public class HowToPlayActivityTest {
    /**
     * The application Context from Robolectric; it only addresses the launch Intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * As the modes list's How-to button starts it: the rule's own screen, the rule under "";
     * the main menu also sends its "animate board" flag.
     */
    private HowToPlayActivity open(String mode, boolean fromMainMenu) {
        BoardRule rule = BoardRule.FACTORY.fromName(Strings.decode(mode));
        // The activity class comes from the rule, so each mode may start its own HowToPlayActivity
        // subclass; asSubclass below throws ClassCastException if it is not one.
        Intent intent = new Intent(context, rule.getActivityClass());
        intent.putExtra(Strings.decode(""), rule);
        if (fromMainMenu) intent.putExtra(Strings.decode("x2"), true);
        // setup() runs create, start, postCreate, resume and visible, so the views and presenter
        // exist when the tests read them.
        return Robolectric.buildActivity(rule.getActivityClass().asSubclass(HowToPlayActivity.class), intent).setup().get();
    }

    /**
     * Counts only VISIBLE children, so tile views kept in the layout but hidden are left out; a
     * fresh board is expected to give 2.
     */
    private static int tileViews(GridTileLayout grid) {
        int shown = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }

    /**
     * Dispatches a DOWN and then an UP at (10, 10), 50 ms apart in event time, straight to the
     * view.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advances the main looper clock and runs the tasks that fall due in the next 310 ms, so
        // delayed work from the tap is done before the test reads the state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(310));
    }

    @Test
    public void eachModeOpensItsHowToScreen() {
        List<String> modes = new ArrayList<String>(AppListFragment.getTabTitles());
        modes.add(Strings.decode("r1")); // the main menu's rule
        for (String mode : modes) {
            BoardRule rule = BoardRule.FACTORY.fromName(mode);
            // Only the mode compared with "r1" is opened as from the main menu, with the extra
            // flag.
            HowToPlayActivity activity = open(mode, mode.equals("r1"));
            // The started class came from getActivityClass in open, so this checks that both
            // getters of the rule agree.
            assertEquals(rule.getElementType(), activity.getClass());
            assertEquals(mode, rule.getName(), ((TextView) activity.findViewById(R.id.how_to_play_title)).getText().toString());
            // getLimit and getWidth are used here as string resource ids for the two text lines.
            assertEquals(mode, activity.getString(rule.getLimit()),
                    ((TextView) activity.findViewById(R.id.how_to_play_first)).getText().toString());
            assertEquals(mode, activity.getString(rule.getWidth()),
                    ((TextView) activity.findViewById(R.id.how_to_play_second)).getText().toString());
            boolean unitLine = mode.equals("r2") || mode.equals("r7"); // the extra line of 144 and Fibonacci
            assertEquals(mode, unitLine ? View.VISIBLE : View.GONE, activity.findViewById(R.id.how_to_play_unit).getVisibility());
            assertEquals(mode, 2, tileViews(activity.gridLayout));
        }
    }

    @Test
    public void tapsPlayTheDemoBoardUntilItStartsAgain() {
        HowToPlayActivity activity = open("r6", false); // blitz: its timer fills the board
        // A single tap on the grid counts as exactly one move.
        tap(activity.gridLayout);
        assertEquals(1, GameSearch.getState(activity.presenter).getMoves());
        // Advancing the clock by 15 s lets the rule's timer run until the game is finished and the
        // over toast is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(GameSearch.getState(activity.presenter).isFinished());
        assertEquals(activity.getString(R.string.how_to_play_over), ShadowToast.getTextOfLatestToast());
        // A tap on the finished board starts a new game: the move count returns to 0 and the board
        // shows two tiles again.
        tap(activity.gridLayout);
        assertEquals(0, GameSearch.getState(activity.presenter).getMoves());
        assertEquals(2, tileViews(activity.gridLayout));
    }

    @Test
    public void feedbackItemSendsAnEmailWithTheScreenshot() throws Exception {
        HowToPlayActivity activity = open("r1", true);
        // RoboMenu lets the test fill the options menu and pick the item directly, without an
        // action bar.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.how_to_play_feedback));
        // The first Intent started is the chooser; the mail Intent it wraps sits in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For a mailto: Uri the scheme-specific part is the address.
        assertEquals(activity.getString(R.string.bug_tracker_email), mail.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.bug_report_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body only has to contain the SDK level of the running platform.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(String.valueOf(android.os.Build.VERSION.SDK_INT)));
        Uri screenshot = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(screenshot);
        assertEquals("content", screenshot.getScheme());
        assertTrue(activity.getContentResolver().openInputStream(screenshot).read() >= 0); // the JPEG was written
        assertEquals(screenshot, mail.getClipData().getItemAt(0).getUri()); // and the e-mail app may read it
        // The read grant is what lets the receiving app open the content Uri that it finds in the
        // ClipData.
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
