package app.ui;

import androidx.appcompat.app.AppCompatDelegate;

/** The app-wide night mode of AppCompat. */
public final class SyncSettings {
    private SyncSettings() {
    }

    public static void setMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
