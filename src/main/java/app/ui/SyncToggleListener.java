/*
 * Preference change listener, shared through one static instance, that turns the app's default
 * night mode on when the new value is Boolean true and off otherwise. It logs a separate analytics
 * event for each choice.
 */
package app.ui;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

public final class SyncToggleListener implements Preference.OnPreferenceChangeListener {
    public static final SyncToggleListener INSTANCE;

    static {
        INSTANCE = new SyncToggleListener();
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Anything that is not a Boolean, null included, becomes null here and so is treated as
        // off.
        Boolean v = newValue instanceof Boolean ? (Boolean)newValue : null;
        if (Preconditions2.areEqual(v, true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            Analytics.logEvent(Analytics.CATEGORY_SETTINGS, Strings.decode(""), null, 2, null);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            Analytics.logEvent(Analytics.CATEGORY_SETTINGS, Strings.decode(""), null,
                    2, null);
        }
        // Returning true lets the preference store the new value.
        return true;
    }

    public SyncToggleListener() {
        super();
    }
}
