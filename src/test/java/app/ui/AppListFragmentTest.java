/*
 * Opens the home screen's modes tab and clicks through every card in the list. It checks that the
 * card and its Play button both open GameActivity with that card's BoardRule, that How-to opens
 * the activity named by the rule's element type, and that the names, demos and icons are all
 * different. It then starts the game from the r4 card and checks that the view model's repository
 * is a HexGameRules.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.app.GameActivity;
import com.vallavio.game.twentyfortyenght.app.HomeActivity;
import com.vallavio.game.twentyfortyenght.dialog.HowToPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The modes tab, one card per rule, Play and How-to on each. */
@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {
    /**
     * Created again before each test, so no state carries over between tests.
     */
    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void openModesTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs pending main-thread work so that selecting the tab works on a fully set-up
        // activity.
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) home.findViewById(R.id.home_navigation)).setSelectedItemId(R.id.nav_modes);
        ShadowLooper.idleMainLooper();
        // The fragment's root view is the RecyclerView itself. If no AppListFragment is found,
        // list stays null and the measure call below fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppListFragment) list = (RecyclerView) f.getView();
        }
        // A tall exact size makes RecyclerView create all six cards as children. Otherwise it
        // builds views only for what fits on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
    }

    /**
     * An id of 0 clicks the card itself. Any other id clicks that child of the card. The result is
     * the activity the click started, or null if none.
     */
    private Intent click(View card, int id) {
        (id == 0 ? card : card.findViewById(id)).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static BoardRule ruleOf(Intent intent) {
        // Reads the BoardRule that was put into the intent as a Serializable extra under the
        // decoded key.
        return (BoardRule) intent.getSerializableExtra(Strings.decode(""));
    }

    @Test
    public void eachCardPlaysAndExplainsItsOwnRule() {
        assertTrue(list.isShown());
        assertEquals(6, list.getChildCount());
        Set<String> names = new HashSet<>();
        Set<Class<?>> demos = new HashSet<>();
        Set<Integer> icons = new HashSet<>();
        Intent hexGame = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            String name = ((TextView) card.findViewById(R.id.mode_subtitle)).getText().toString();
            // The whole card and its Play button must both start the same rule's game.
            for (int id : new int[]{0, R.id.mode_play}) {
                Intent play = click(card, id);
                assertEquals(GameActivity.class.getName(), play.getComponent().getClassName());
                assertEquals(name, ruleOf(play).getName());
                // Keeps the Play intent of the r4 card for the launch at the end.
                if (name.equals(Strings.decode("r4"))) hexGame = play;
            }
            Intent howTo = click(card, R.id.mode_how_to);
            assertEquals(name, ruleOf(howTo).getName());
            names.add(name);
            // Collects the resource each icon was inflated from, so equal icons on two cards would
            // make the set smaller than six.
            icons.add(shadowOf(((ImageView) card.findViewById(R.id.mode_icon)).getDrawable()).getCreatedFromResId());
            demos.add(ruleOf(howTo).getElementType());
            // The How-to activity class must be exactly the rule's element type.
            assertEquals(ruleOf(howTo).getElementType().getName(), howTo.getComponent().getClassName());
        }
        assertEquals(new HashSet<>(Arrays.asList(Strings.decode("r2"), Strings.decode("r3"), Strings.decode("r4"),
                Strings.decode("r5"), Strings.decode("r6"), Strings.decode("r7"))), names);
        assertEquals(new HashSet<Class<?>>(Arrays.asList(HowToPlayActivity.HowToPlay144Activity.class,
                HowToPlayActivity.HowToPlay243Activity.class, HowToPlayActivity.HowToPlayHexActivity.class,
                HowToPlayActivity.HowToPlay16384Activity.class, HowToPlayActivity.HowToPlayBlitzActivity.class,
                HowToPlayActivity.HowToPlayFibonacciActivity.class)), demos);
        assertEquals(new HashSet<>(Arrays.asList(R.drawable.ic_mode_144, R.drawable.ic_mode_243, R.drawable.ic_mode_hex,
                R.drawable.ic_mode_16384, R.drawable.ic_mode_blitz, R.drawable.ic_mode_fibonacci)), icons);

        // Launching with the kept intent proves that the rule in the extra reaches the game's view
        // model.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, hexGame).setup().get();
        ClassicFragment fragment = (ClassicFragment) game.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment.viewModel.getRepository() instanceof HexGameRules);
    }
}
