/*
 * Wraps the default SharedPreferences behind long and string getters and setters, with a lazily
 * created process-wide instance.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The key-value storage each mode's {@link MoveHistory} keeps its game in: the app's default
 * SharedPreferences. Built without a context it opens them on first use through the application
 * that MainApplication hands to {@link PreferenceStore}.
 */
public class ContextProvider {
    /**
     * This instance is created on the first getDefault call and then shared by every caller.
     */
    private static ContextProvider defaultProvider;

    private final Context context;

    public ContextProvider() {
        this(null);
    }

    public ContextProvider(Context context) {
        // Only the application context is kept, so an Activity passed in is not retained.
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /** The storage the engine and the Play Games services share. */
    public static synchronized ContextProvider getDefault() {
        if (defaultProvider == null) {
            defaultProvider = new ContextProvider();
        }
        return defaultProvider;
    }

    /** The application's default preferences (the platform keeps one instance of them per file). */
    public final SharedPreferences getPreferences() {
        // A provider built without a context depends on PreferenceStore.application being set
        // before its first read or write.
        Context owner = context != null ? context : PreferenceStore.application;
        return PreferenceManager.getDefaultSharedPreferences(owner);
    }

    public long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public void putLong(String key, long value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so an
        // immediately following get already sees the new value.
        getPreferences().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
