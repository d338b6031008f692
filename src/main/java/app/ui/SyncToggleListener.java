package app.ui;

import androidx.preference.Preference;

public final class SyncToggleListener implements Preference.OnPreferenceChangeListener {
    public static final SyncToggleListener INSTANCE;

    static {
        INSTANCE = new SyncToggleListener();
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        Boolean v = newValue instanceof Boolean ? (Boolean)newValue : null;
        if (Preconditions2.areEqual(v, true)) {
            SyncSettings.setMode(2);
            Analytics.logEvent(Analytics.CATEGORY_SETTINGS, Strings.decode(""), null, 2, null);
        } else {
            SyncSettings.setMode(1);
            Analytics.logEvent(Analytics.CATEGORY_SETTINGS, Strings.decode(""), null,
                    2, null);
        }
        return true;
    }

    public SyncToggleListener() {
        super();
    }
}
