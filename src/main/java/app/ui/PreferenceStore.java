/*
 * Holds a static Application and reads and writes app settings through it, mostly in one named
 * SharedPreferences file opened in private mode. setApplication must be called before any getter,
 * setter or migration; until then each access throws the Kotlin uninitialized-property exception.
 * Writers use apply(), which updates the in-memory values at once and persists them in the
 * background. migrateLegacyPrefs works on the default SharedPreferences instead of the named file.
 */
package app.ui;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public static Application application;
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    /**
     * Converts a legacy string setting into a boolean flag. If the old key exists and its value
     * differs from the default string, the new flag is set to true. The old key is then removed in
     * either case, so the migration runs at most once per stored value. Returns the current flag,
     * or false when it was never set.
     */
    public static final boolean migrateLegacyPrefs() {
        Application app = PreferenceStore.application;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException(strings.decode(""));
            throw null;
        }
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(app);
        Application appForOldKey = PreferenceStore.application;
        if (appForOldKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException(strings.decode(""));
            throw null;
        }
        String oldKey = appForOldKey.getString(2131951912);
        Intrinsics.checkNotNullExpressionValue(oldKey, strings.decode(""));
        Application appForDefault = PreferenceStore.application;
        if (appForDefault == null) {
            Intrinsics.throwUninitializedPropertyAccessException(strings.decode(""));
            throw null;
        }
        String defaultValue = appForDefault.getString(2131951919);
        Intrinsics.checkNotNullExpressionValue(defaultValue, strings.decode(""));
        Application appForNewKey = PreferenceStore.application;
        if (appForNewKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException(strings.decode(""));
            throw null;
        }
        String newKey = appForNewKey.getString(2131951911);
        Intrinsics.checkNotNullExpressionValue(newKey, strings.decode(""));
        // Move the legacy string setting over to the boolean flag
        if (defaultPrefs.contains(oldKey)) {
            if (!Intrinsics.areEqual(defaultPrefs.getString(oldKey, defaultValue), defaultValue)) {
                defaultPrefs.edit().putBoolean(newKey, true).apply();
            }
            defaultPrefs.edit().remove(oldKey).apply();
        }
        Application appForResult = PreferenceStore.application;
        if (appForResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException(strings.decode(""));
            throw null;
        }
        return PreferenceManager.getDefaultSharedPreferences(appForResult).getBoolean(newKey, false);
    }

    /**
     * Kotlin default-argument bridge: when bit 2 of the mask is set, the caller omitted the
     * default, so false is used in place of v.
     */
    public static boolean getBoolean$default(PreferenceStore store, String key, boolean v, int mask, Object unused) {
        return store.getBoolean(key, (mask & 2) != 0 ? false : v);
    }

    public final void setApplication(Application app) {
        Intrinsics.checkNotNullParameter(app, strings.decode(""));
        PreferenceStore.application = app;
    }

    public final long getStartTime() {
        return this.getLongOr(strings.decode(""), 0L);
    }

    public final void setStartTime(long value) {
        this.getPrefs().edit().putLong(strings.decode("c2"), value).apply();
    }

    public final long getLastTime() {
        return this.getPrefs().getLong(strings.decode("c3"), -1L);
    }

    public final long getRunCount() {
        return this.getPrefs().getLong(strings.decode(""), 0L);
    }

    public final void setRunCount(long value) {
        this.getPrefs().edit().putLong(strings.decode("c4"), value).apply();
    }

    public final long getGameCount() {
        return this.getPrefs().getLong(strings.decode("c2"), 0L);
    }

    public final void setGameCount(long value) {
        this.getPrefs().edit().putLong(strings.decode("c3"), value).apply();
    }

    public final long getBestScore() {
        return getPrefs().getLong(strings.decode("c5"), 0L);
    }

    public final void setBestScore(long value) {
        this.getPrefs().edit().putLong(strings.decode("c5"), value).apply();
    }

    public final boolean isMusicOn() {
        return this.getPrefs().getBoolean(strings.decode("c6"), true);
    }

    public final void setMusicOn(boolean value) {
        this.getPrefs().edit().putBoolean(strings.decode("c7"), value).apply();
    }

    public final void setSoundOn(boolean value) {
        this.getPrefs().edit().putBoolean(strings.decode("c6"), value).apply();
    }

    public final boolean isHintShown() {
        return this.getPrefs().getBoolean(strings.decode("c8"), false);
    }

    public final boolean isRated() {
        return this.getPrefs().getBoolean(strings.decode("c7"), false);
    }

    /**
     * A best score of zero, the read default, counts as having none.
     */
    public final boolean hasBestScore() {
        return this.getBestScore() > 0L;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, strings.decode(""));
        return this.getPrefs().getBoolean(key, defaultValue);
    }

    public final long getLongOr(String key, long v) {
        Intrinsics.checkNotNullParameter(key, strings.decode(""));
        return this.getPrefs().getLong(key, v);
    }

    /**
     * Hands one editor to the block and applies it after the block returns, so all its writes land
     * in a single apply.
     */
    public final void edit(Function1<? super SharedPreferences.Editor, Unit> block) {
        Intrinsics.checkNotNullParameter(block, strings.decode(""));
        SharedPreferences.Editor editor = this.getPrefs().edit();
        Intrinsics.checkNotNullExpressionValue(editor, strings.decode(""));
        block.invoke(editor);
        editor.apply();
    }

    public final SharedPreferences getPrefs() {
        Application application = PreferenceStore.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException(strings.decode(""));
            throw null;
        }
        // Mode 0 is private mode, so only this app can read the file.
        SharedPreferences prefs = application.getSharedPreferences(strings.decode("c1"), 0);
        Intrinsics.checkNotNullExpressionValue(prefs, strings.decode(""));
        return prefs;
    }

    public final void setTimestamp(long value) {
        getPrefs().edit().putLong(strings.decode("c10"), value).apply();
    }

    public final void markHintShown() {
        getPrefs().edit().putBoolean(strings.decode("c8"), true).apply();
    }

    public final void markRated() {
        getPrefs().edit().putBoolean(strings.decode("c9"), true).apply();
    }

    /**
     * Runs only while the stored start time is still 0. In that case it writes through
     * TimestampWriter inside one edit and logs an analytics event.
     */
    public final void initTimestamp() {
        if (getStartTime() == 0L) {
            edit(TimestampWriter.INSTANCE);
            Analytics.log$default(Analytics.INSTANCE, strings.decode(""), null, 2, null);
        }
    }
}
