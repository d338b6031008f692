/*
 * Robolectric tests of the main menu's player card. The home screen starts signed out, and tapping
 * the avatar starts Google Sign-In for a result. The test answers it through receiveResult with
 * result data for a player, after which the card shows that player's name. While signed out, the
 * leaderboards and achievements buttons start the sign-in screen as well.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.app.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The main menu's player card and its Play Games shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuViewModelTest {
    private HomeActivity home;
    private GameBoardBinding card;

    @Before
    public void startHomeSignedOut() {
        // Signing out before the activity is built makes the card start from the signed-out state.
        GoogleSignIn.getClient(null, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The binding is kept so the tests can reach the avatar, the name field and the shortcut
        // buttons directly.
        card = ((MainMenuFragment) find(MainMenuFragment.class)).binding;
    }

    private Fragment find(Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /**
     * Clicks the view, idles so the click's work finishes, and returns the next activity started
     * for a result.
     */
    private ShadowActivity.IntentForResult tap(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(home).getNextStartedActivityForResult();
    }

    /**
     * Answers the sign-in started by the avatar with RESULT_OK and result data for id "p1" and the
     * given name, then idles so the card updates.
     */
    private void signInAs(String name) {
        ShadowActivity.IntentForResult signIn = tap(card.playerIcon);
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.intent.getAction());
        shadowOf(home).receiveResult(signIn.intent, Activity.RESULT_OK, GoogleSignIn.createSignInResultData("p1", name));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tappingTheAvatarSignsInAndTheNameShows() {
        // While signed out, the name field shows the sign-in prompt string.
        assertEquals(home.getString(R.string.games_sign_in), card.playerName.getText().toString());
        signInAs("Ann");
        assertEquals("Ann", card.playerName.getText().toString());
    }

    @Test
    public void signedOutShortcutsAskForSignIn() {
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, tap(card.leaderboardsButton).intent.getAction());
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, tap(card.achievementsButton).intent.getAction());
    }
}
