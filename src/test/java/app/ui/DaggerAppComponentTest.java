/*
 * Checks that Dagger injection reaches each screen. The home fragments get view models. The
 * ChallengeActivity opened from the first level has an AdViewModel that survives recreation. That
 * same instance is the play fragment's adManager.
 */
package app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.app.HomeActivity;
import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The Dagger graph gives each injected screen its view model. */
@RunWith(RobolectricTestRunner.class)
public class DaggerAppComponentTest {

    @Test
    public void homeAndChallengeScreensGetTheirViewModels() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ChallengeListFragment levels = null;
        // Any MainMenuFragment present must already have its view model. The loop keeps the last
        // ChallengeListFragment it finds.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChallengeListFragment) levels = (ChallengeListFragment) f;
            if (f instanceof MainMenuFragment) assertNotNull(((MainMenuFragment) f).viewModel);
        }
        // The challenges fragment is injected before its tab is ever selected. Its list is read
        // only after the tab has been selected.
        assertNotNull(levels.viewModel);
        ((BottomNavigationView) home.findViewById(R.id.home_navigation)).setSelectedItemId(R.id.nav_challenges);
        ShadowLooper.idleMainLooper();
        RecyclerView list = levels.binding.recyclerView;
        // Gives the list an exact size so that child 0 exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();

        // The intent produced by the click is what starts the challenge screen.
        ActivityController<ChallengeActivity> controller = Robolectric.buildActivity(ChallengeActivity.class, intent).setup();
        AdViewModel ads = controller.get().viewModel;
        assertNotNull(ads);
        // Recreating the activity destroys and rebuilds it. The same view model comes back, so it
        // is kept in the activity's ViewModelStore and not made anew by injection.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ChallengeActivity challenge = controller.get();
        assertSame(ads, challenge.viewModel);
        ChallengePlayFragment play = null;
        for (Fragment f : challenge.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChallengePlayFragment) play = (ChallengePlayFragment) f;
        }
        assertNotNull(play.viewModel);
        // The fragment must receive the activity's own AdViewModel, not a second copy.
        assertSame(ads, play.adManager);
    }
}
