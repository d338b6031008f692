/*
 * Keeps the most recently attached activity through a weak reference, so holding it never stops a
 * finished activity from being collected.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Told of every activity as it is created; keeps a weak reference to the newest one. */
public final class ActivityHelper {
    public static final ActivityHelper INSTANCE = new ActivityHelper();

    private WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityHelper() {
    }

    public final void attach(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, Strings.decode(""));
        // Each attach replaces the previous reference, so only the newest activity is kept.
        current = new WeakReference<>(activity);
    }

    public final Activity getCurrentActivity() {
        // Null before any attach or once the activity has been collected; callers must check.
        return current.get();
    }
}
