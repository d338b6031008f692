/*
 * Drives SignInActivity's onActivityResult through a SettingsActivity, its subclass, and checks
 * the dialog shown and the saved flag for each result code. resolve builds and sets up a fresh
 * SettingsActivity and idles the main looper so start-up work settles. It then resets ShadowDialog
 * so that only dialogs caused by the result are seen, delivers the result and idles again.
 * flagSaved reads the flag from the "e1" preferences file under "e2", so the tests check what was
 * stored and not only the activity's fields.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.app.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The result of the Play services error resolution in the sign-in screens' base, SignInActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean flagSaved() {
        return app.getSharedPreferences("e1", 0).getBoolean("e2", false);
    }

    private SignInActivity resolve(int resultCode) {
        ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup();
        idle();
        // Without this reset, a dialog shown during setup would come back from getLatestDialog and
        // break the null checks below.
        ShadowDialog.reset();
        // The request code 12931 goes with a null data Intent, so only the result code varies
        // between cases.
        settings.get().onActivityResult(12931, resultCode, null);
        idle();
        return settings.get();
    }

    // Resolution errors: each code's message in the error dialog, and the saved flag, read again on the next start.
    @Test
    public void resolutionErrorsShowTheirMessageAndSaveTheFlag() {
        // codes[i] and messages[i] are paired by index: each message resource is the text expected
        // in the dialog for that code.
        int[] codes = {10002, 10003, 10004, 10005};
        int[] messages = {R.string.games_sign_in_failed, R.string.games_error_misconfigured,
                R.string.games_error_license, R.string.games_error_other};
        for (int i = 0; i < codes.length; i++) {
            SignInActivity activity = resolve(codes[i]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(app.getString(messages[i]),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertTrue(flagSaved());
            // The activity's own view of the flag must agree with the stored value, which is what
            // the next start reads.
            assertTrue(activity.isSignInSaved());
            dialog.dismiss();
            // The dialog's dismiss handling runs only once the looper is idled, and only then is
            // signInInProgress expected to be false.
            idle();
            assertFalse(activity.signInInProgress);
        }
    }

    // Resolved, or reconnect needed: nothing saved, no dialog; cancelled: the flag is saved, no dialog.
    @Test
    public void resolvedOrCancelledShowNoDialog() {
        // Preferences persist across the resolve calls within one test, so the cancelled case runs
        // last: a flag it saved would make the false checks for RESULT_OK and 10001 fail.
        for (int code : new int[]{Activity.RESULT_OK, 10001}) {
            resolve(code);
            assertNull(ShadowDialog.getLatestDialog());
            assertFalse(flagSaved());
        }
        resolve(Activity.RESULT_CANCELED);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(flagSaved());
    }
}
