/*
 * Shared static steps for the challenge tests. They reset ItemRepository's stored and cached
 * progress, open the challenges tab, finish a shared-element transition by hand, and move the
 * clock past the interstitial window. freshInstall must run before any screen that reads the
 * levels is built.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.transition.Transition;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.app.HomeActivity;

import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Method;
import java.time.Duration;

/** Shared steps of the challenge tests. */
public final class ChallengeTests {
    private ChallengeTests() {
    }

    /** No level won yet, and the levels read again as on a new start of the app. */
    public static void freshInstall() {
        // commit writes at once, not in the background, so restart reads the cleared values.
        ItemRepository.preferences.edit().clear().commit();
        restart();
    }

    /** What a new process does: the stored progress is read again and the list is built anew. */
    public static void restart() {
        // Copies the stored index back into the static field, as a new process would on its first
        // read.
        ItemRepository.lastSeenId = ItemRepository.INSTANCE.readStoredIndex();
        // Setting the cached list to null makes it be built again from lastSeenId. Dropping the
        // listener detaches any screen from an earlier test.
        ItemRepository.displayItems = null;
        ItemRepository.listener = null;
    }

    /**
     * Plays the shared-element enter transition of a screen opened from the level list to its end, as the
     * platform does once the list has handed over the tapped level (Robolectric runs no activity transitions).
     */
    public static void endSharedElementTransition(Activity activity) {
        Transition transition = activity.getWindow().getSharedElementEnterTransition();
        try {
            // start and end are not public on Transition, so they are reached by reflection and
            // made accessible first.
            Method start = Transition.class.getDeclaredMethod("start");
            Method end = Transition.class.getDeclaredMethod("end");
            start.setAccessible(true);
            end.setAccessible(true);
            start.invoke(transition);
            end.invoke(transition);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test instead of being skipped silently.
            throw new AssertionError(e);
        }
    }

    /**
     * Puts every interstitial shown before more than a minute back (AdGate lets one through per minute). Its
     * record outlives a test while Robolectric's clock starts anew with each one, so the clock goes on an hour.
     */
    public static void noInterstitialInTheLastMinute() {
        // An hour is far past the sixty-second window, whatever is recorded.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
    }

    /** Selects the challenges tab of the home screen and gives its grid of levels. */
    public static RecyclerView openChallengesTab(HomeActivity home) {
        BottomNavigationView navigation = home.findViewById(R.id.home_navigation);
        navigation.setSelectedItemId(R.id.nav_challenges);
        // Runs the fragment transaction started by selecting the tab.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Other tabs' fragments stay attached but hidden. Checking isHidden picks the one on
            // screen.
            if (fragment instanceof ChallengeListFragment && !fragment.isHidden()) {
                return ChallengeListFragment.getBinding((ChallengeListFragment) fragment).recyclerView;
            }
        }
        throw new AssertionError("challenges tab not shown");
    }
}
