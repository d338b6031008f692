/*
 * Opens SettingsActivity in Robolectric and drives the preferences of its SettingsFragment: the
 * night-mode switch and its migration from a legacy string setting, games sign-in and sign-out,
 * leaderboards, the about, rate and share items, and the hidden developer item. setUp signs out
 * and empties appcompat's static list of delegates, so each test starts signed out and with only
 * its own screens; tearDown signs out again. open() builds the activity, idles and caches the
 * fragment, so the fragment field refers to the latest opened screen. Results of activities
 * started for a result are fed back through the shadow activity, as the real screen would receive
 * them.
 */
package com.vallavio.game.twentyfortyenght.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.StandInGamesActivity;
import com.vallavio.game.twentyfortyenght.R;

import java.lang.reflect.Field;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ui.PreferenceStore;
import app.ui.SettingsFragment;
import app.ui.ShareHelper;

/** The settings screen, opened as the main menu, the game and a challenge open it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Application app;
    private ActivityController<SettingsActivity> controller;
    /**
     * Assigned only by open(). After the night switch recreates the screen, it still refers to the
     * earlier screen's fragment until open() runs again.
     */
    private SettingsFragment fragment;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        // Signing out first keeps sign-in state left over from another test from making the item
        // start as Sign out.
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
        forgetScreensOfEarlierTests();
    }

    /**
     * Earlier tests leave their screens undestroyed, and appcompat keeps each one in its static list of
     * active delegates, which a night-mode change recreates. A screen left with a layout pending can't be
     * recreated in a later test (its looper was reset), so only this test's screens are to be in the list.
     */
    private static void forgetScreensOfEarlierTests() throws ReflectiveOperationException {
        // sActivityDelegates is private and static, hence getDeclaredField, setAccessible and
        // get(null). If appcompat lacks the field, setUp throws and every test fails.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void tearDown() {
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
    }

    private static void idle() {
        // Runs every task that is due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SettingsActivity open() {
        controller = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup();
        idle();
        fragment = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        return controller.get();
    }

    /**
     * Reads the night bits of the activity's current configuration, which follow
     * AppCompatDelegate's night mode once the activity has been created or recreated.
     */
    private static boolean isNight(Activity activity) {
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    private String resolvedActivity(Intent intent) {
        // Resolves through the package manager, so the check also names the target of implicit
        // intents; if nothing resolves, resolveActivity gives null and the test ends with an
        // exception.
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    /** Taps Sign in and answers the sign-in screen with the stand-in's result data. */
    private void signIn(String id, String name) {
        fragment.importPref.performClick();
        idle();
        // The tap starts sign-in for a result. Returning RESULT_OK with createSignInResultData
        // makes the screen handle a completed sign-in for that id and name.
        ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), resolvedActivity(request.intent));
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK,
                GoogleSignIn.createSignInResultData(id, name));
        idle();
    }

    private void assertSignedOut() {
        // Signed out means the Sign in title and summary are shown and resetPref, the item that
        // opens leaderboards, is disabled.
        assertEquals(app.getString(R.string.games_sign_in), fragment.importPref.getTitle().toString());
        assertEquals(app.getString(R.string.games_sign_in_summary), fragment.importPref.getSummary().toString());
        assertFalse(fragment.resetPref.isEnabled());
    }

    // On API 35: the switch is hidden and the app follows the system's dark theme.
    @Test
    public void darkThemeFollowsTheSystem() {
        // The night qualifier on the emulated configuration is what the screen has to follow,
        // since its own switch is not shown.
        RuntimeEnvironment.setQualifiers("+night");
        SettingsActivity activity = open();
        assertFalse(fragment.syncPref.isVisible());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertTrue(isNight(activity));
    }

    // The switch itself (shown below API 29): on recreates in night mode and stays; off is day again.
    @Test
    public void darkSwitchRecreatesInNightModeAndStays() {
        SettingsActivity activity = open();
        assertFalse(isNight(activity));
        // Clicking the switch recreates the activity, so the controller now holds a new instance.
        // migrateLegacyPrefs() then returns the stored dark setting, which is true at this point.
        fragment.syncPref.performClick();
        idle();
        assertNotSame(activity, controller.get());
        assertTrue(isNight(controller.get()));
        assertTrue(PreferenceStore.migrateLegacyPrefs());
        controller.pause().stop().destroy(); // the screen is left; the next one opens dark
        // A newly opened screen starts dark, so the choice outlives the recreated instance.
        // Turning the switch off recreates the screen in day mode and stores false.
        assertTrue(isNight(open()));
        fragment.syncPref.performClick();
        idle();
        assertFalse(isNight(controller.get()));
        assertFalse(PreferenceStore.migrateLegacyPrefs());
    }

    // The old string theme setting becomes the switch: on for a non-default value; the old one goes.
    @Test
    public void legacyThemeSettingBecomesTheSwitch() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        String oldKey = app.getString(R.string.pref_key_legacy_theme);
        // commit() writes synchronously, so migrateLegacyPrefs reads the value straight away. The
        // default value migrates to false, the dark value to true, and the old key is removed in
        // both cases.
        prefs.edit().putString(oldKey, app.getString(R.string.pref_legacy_theme_default)).commit();
        assertFalse(PreferenceStore.migrateLegacyPrefs());
        assertFalse(prefs.contains(oldKey));
        prefs.edit().putString(oldKey, app.getString(R.string.pref_theme_legacy_dark)).commit();
        assertTrue(PreferenceStore.migrateLegacyPrefs());
        assertFalse(prefs.contains(oldKey));
        open();
        // The migrated value appears as the switch's checked state when the screen opens.
        assertTrue(fragment.syncPref.isChecked());
    }

    // Sign in turns the item into sign out and enables leaderboards, whose screen opens.
    @Test
    public void signInTurnsTheItemIntoSignOutAndOpensLeaderboards() {
        // checkActivities(true) makes Robolectric throw when an intent resolves to no activity, so
        // starting the sign-in and leaderboard screens proves that they resolve.
        shadowOf(app).checkActivities(true);
        open();
        assertSignedOut();
        signIn("jay", "Jay");
        assertEquals(app.getString(R.string.games_sign_out), fragment.importPref.getTitle().toString());
        assertTrue(fragment.resetPref.isEnabled());
        // resetPref, once enabled by sign-in, starts the leaderboard screen for a result with the
        // classic leaderboard id as an extra.
        fragment.resetPref.performClick();
        idle();
        Intent leaderboard = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(StandInGamesActivity.class.getName(), resolvedActivity(leaderboard));
        assertEquals(app.getString(R.string.leaderboard_classic),
                leaderboard.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
    }

    // Backing out of the sign-in screen, a signed-in player reopening Settings, and signing out.
    @Test
    public void signedInAndSignedOutStates() {
        SettingsActivity activity = open();
        fragment.importPref.performClick();
        idle();
        // Answering the sign-in request with RESULT_CANCELED and no data must leave the screen
        // signed out.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        idle();
        assertSignedOut();
        signIn("bea", "Bea");
        // Reopening while signed in shows Sign out with an empty summary.
        open();
        assertEquals(app.getString(R.string.games_sign_out), fragment.importPref.getTitle().toString());
        assertEquals("", fragment.importPref.getSummary().toString());
        assertTrue(fragment.resetPref.isEnabled());
        // Tapping the item again signs out, clears the last signed-in account and brings back the
        // signed-out state.
        fragment.importPref.performClick();
        idle();
        assertSignedOut();
        assertEquals(null, GoogleSignIn.getLastSignedInAccount(app));
    }

    // About opens its dialog; rate opens the store and unlocks the achievement; share opens the share sheet;
    // the app's details screen is asked for by the app's package.
    @Test
    public void aboutRateAndShareOpenTheirScreens() {
        SettingsActivity activity = open();
        signIn("cy", "Cy");
        fragment.aboutPref.performClick();
        idle();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(app.getString(R.string.about_version, "1.0"),
                ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        // clearPref is the rate item. It views a link containing the package name, and the first
        // entry logged under that tag must end with the no-hints achievement id; a player is
        // signed in above for this.
        fragment.clearPref.performClick();
        idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().contains(app.getPackageName()));
        assertTrue(ShadowLog.getLogsForTag("PlayGamesStandIn").get(0).msg
                .endsWith(app.getString(R.string.achievement_no_hints)));

        // exportPref starts a chooser that wraps an ACTION_SEND whose text contains the package
        // name.
        fragment.exportPref.performClick();
        idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));

        // Called directly rather than through a preference; it starts the system app-details
        // screen for a package: URI naming this app.
        ShareHelper.openPackageDetails(activity);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());
    }

    // The developer item shows only when its screen is in the build; a link nobody can open ends in a toast.
    @Test
    public void developerItemHiddenAndLinkFailureToasts() {
        shadowOf(app).checkActivities(true);
        open();
        // devPref stays hidden in this build. Clicking the e5 item, whose link resolves to nothing
        // while activity checks are on, must end in exactly one toast instead of an exception.
        assertFalse(fragment.devPref.isVisible());
        fragment.findPreference("e5").performClick();
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
