/*
 * Checks that PreferenceStore.migrateLegacyPrefs turns a legacy theme string that is not the
 * default into the boolean dark flag, removes the legacy entry and returns true only when it wrote
 * the flag. It also checks that Application.onCreate sets AppCompat's default night mode from that
 * flag only when SDK_INT is patched to 28. Both tests work on the app's default SharedPreferences,
 * and setUp reads the two keys from string resources so they match the keys the app itself uses.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.vallavio.game.twentyfortyenght.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The legacy theme setting's migration and the night mode that the app's start derives from it. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    private Application app;
    private SharedPreferences defaults;
    private String legacyKey;
    private String darkKey;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        defaults = PreferenceManager.getDefaultSharedPreferences(app);
        legacyKey = app.getString(R.string.pref_key_legacy_theme);
        darkKey = app.getString(R.string.pref_key_dark_theme);
    }

    @Test
    public void legacyThemeMovesToTheDarkFlagOnlyWhenItWasNotTheDefault() {
        // With no legacy entry stored there is nothing to move, so the call reports false.
        assertFalse(PreferenceStore.migrateLegacyPrefs());

        // The default value counts as no choice: the legacy key is still removed, no dark flag is
        // written, and the call returns false.
        defaults.edit().putString(legacyKey, app.getString(R.string.pref_legacy_theme_default)).commit();
        assertFalse(PreferenceStore.migrateLegacyPrefs());
        assertFalse(defaults.contains(legacyKey));
        assertFalse(defaults.contains(darkKey));

        // Any other value, here "dark", is moved: the call returns true, the legacy key is gone
        // and the dark flag reads true.
        defaults.edit().putString(legacyKey, "dark").commit();
        assertTrue(PreferenceStore.migrateLegacyPrefs());
        assertFalse(defaults.contains(legacyKey));
        assertTrue(defaults.getBoolean(darkKey, false));
    }

    @Test
    public void startBelowAndroid10TakesTheNightModeFromTheMigratedSetting() {
        defaults.edit().putString(legacyKey, "dark").commit();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so it is patched by reflection and restored in finally;
        // without the restore, later tests would run on the patched level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            // onCreate migrates the stored "dark" value first, so the night mode comes out
            // MODE_NIGHT_YES.
            app.onCreate();
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            // With the flag now false, the next start gives MODE_NIGHT_NO, which shows the mode is
            // read from the flag on every start.
            defaults.edit().putBoolean(darkKey, false).commit();
            app.onCreate();
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Back on the real SDK level, the start follows the system even though a dark flag is
        // stored.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }
}
