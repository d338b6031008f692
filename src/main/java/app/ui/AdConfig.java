/*
 * Wraps the Firebase Remote Config singleton. init registers DEFAULTS and marks AdReadiness ready,
 * and the getters read values through remoteConfig. isEnabled treats a key with an empty value as
 * enabled. INSTANCE and the Companion's getters all lead to the same object.
 */
package app.ui;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad settings read from Firebase Remote Config. init sets the defaults and then reports the ads
 * ready (AdReadiness). An ad placement whose key has no value is enabled; callers that need a
 * default of their own add it to DEFAULTS before init, since Remote Config keeps one set of defaults.
 */
public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    /**
     * Both Companion getters return INSTANCE; the Companion holds no state of its own.
     */
    public static final Companion Companion = new Companion();

    // The splash ad: enabled, load timeout in seconds, display time in milliseconds
    public static final Map<String, Object> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(Strings.decrypt("c15"), Boolean.TRUE);
        DEFAULTS.put(Strings.decrypt("c16"), 5L);
        DEFAULTS.put(Strings.decrypt("c17"), 5000L);
    }

    private AdConfig() {
    }

    public final void init(Context context) {
        Preconditions2.checkNotNullParameter(context, Strings.decode(""));
        // setDefaultsAsync is asynchronous, so reads made just after init may still see Remote
        // Config's built-in defaults (empty string, false, 0) rather than DEFAULTS.
        remoteConfig().setDefaultsAsync(DEFAULTS);
        // The ad SDK (the AppLovin MAX stand-in) needs no start-up of its own: ads may load from now on
        AdReadiness.Companion.setReady(true);
    }

    public final AdConfig getConfig() {
        return this;
    }

    public final FirebaseRemoteConfig remoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public final boolean isEnabled(String key) {
        Preconditions2.checkNotNullParameter(key, Strings.decode(""));
        // Remote Config returns an empty string for a key with no default and no fetched value;
        // such a placement counts as enabled. Otherwise the value is read as a boolean.
        if (remoteConfig().getString(key).length() == 0) {
            return true;
        }
        return remoteConfig().getBoolean(key);
    }

    public final boolean getBoolean(String key) {
        return remoteConfig().getBoolean(key);
    }

    public final long getLong(String key) {
        return remoteConfig().getLong(key);
    }

    public final String getString(String key) {
        return remoteConfig().getString(key);
    }

    public static final class Companion {
        private Companion() {
        }

        public final AdConfig getInstance() {
            return AdConfig.INSTANCE;
        }

        public final AdConfig getConfig() {
            return AdConfig.INSTANCE;
        }
    }
}
