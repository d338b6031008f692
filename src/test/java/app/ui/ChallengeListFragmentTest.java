/*
 * Checks the challenge level grid. After a fresh install, level 1 is current and the other 19 are
 * locked, and only an unlocked level opens ChallengeActivity. Completing level 1 through
 * ItemRepository moves the states on in the list that is already shown.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallavio.game.twentyfortyenght.app.HomeActivity;
import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChallengeListFragmentTest {
    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Clears the stored progress before the home screen is built, so the grid is made from the
        // empty state.
        ChallengeTests.freshInstall();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = ChallengeTests.openChallengesTab(home);
    }

    @Test
    public void freshInstallShowsLevelOneCurrentTheRestLockedAndOpensOnlyUnlockedLevels() {
        List<AdRequestParams> levels = ((ChallengeListFragment.Adapter) list.getAdapter()).getItems();
        assertEquals(20, levels.size());
        assertEquals(AdRequestParams.State.CURRENT, levels.get(0).getState());
        for (int i = 1; i < levels.size(); i++) {
            assertEquals(AdRequestParams.State.LOCKED, levels.get(i).getState());
        }

        // Clicking a locked level starts nothing.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), intent.getComponent().getClassName());
        // The level travels as a Parcelable. Level ids start at 1, so position 0 holds id 1.
        AdRequestParams level = intent.getParcelableExtra(ChallengeActivity.EXTRA_CHALLENGE);
        assertEquals(1, level.getId());
    }

    @Test
    public void aLevelWonElsewhereMovesTheStatesOnInTheList() {
        // The change reaches the list through posted main-thread work, so the looper is idled
        // before the list is read.
        ItemRepository.INSTANCE.complete(1);
        shadowOf(Looper.getMainLooper()).idle();

        List<AdRequestParams> levels = ((ChallengeListFragment.Adapter) list.getAdapter()).getItems();
        // Completing 1 marks it COMPLETED, makes level 2 CURRENT and leaves 3 LOCKED. A completed
        // level can still be opened.
        assertEquals(AdRequestParams.State.COMPLETED, levels.get(0).getState());
        assertEquals(AdRequestParams.State.CURRENT, levels.get(1).getState());
        assertEquals(AdRequestParams.State.LOCKED, levels.get(2).getState());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }
}
