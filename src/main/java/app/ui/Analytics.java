/*
 * Sends events to Firebase Analytics using the application held in PreferenceStore. Every method
 * and static overload ends in logEvent, which drops the event while that application is null.
 */
package app.ui;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics wrapper: each event goes to Firebase Analytics for the running application. */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    /**
     * A second instance that behaves exactly like INSTANCE.
     */
    public static final Analytics CATEGORY_SETTINGS = new Analytics();

    private Analytics() {
    }

    public final void logEvent(String name, Bundle params) {
        Application application = PreferenceStore.application;
        if (application != null) {
            FirebaseAnalytics.getInstance(application).logEvent(name, params);
        }
    }

    public final void log(String name, Bundle params) {
        logEvent(name, params);
    }

    public final void track(String name, Bundle params) {
        logEvent(name, params);
    }

    public static void logEvent(Analytics analytics, String name, Bundle params, int mask, Object unused) {
        // When bit 2 of mask is set, the event goes out with null params instead of the bundle:
        // mask 2 or 3 drops the params, mask 1 keeps them. The last argument is ignored.
        analytics.logEvent(name, (mask & 2) != 0 ? null : params);
    }

    public static void logEvent$default(Analytics analytics, String name, Bundle params, int mask, Object unused) {
        logEvent(analytics, name, params, mask, unused);
    }

    public static void log(Analytics analytics, String name, Bundle params, int mask, Object unused) {
        logEvent(analytics, name, params, mask, unused);
    }

    public static void log$default(Analytics analytics, String name, Bundle params, int mask, Object unused) {
        logEvent(analytics, name, params, mask, unused);
    }

    public static void track$default(Analytics analytics, String name, Bundle params, int mask, Object unused) {
        logEvent(analytics, name, params, mask, unused);
    }
}
