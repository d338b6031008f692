/*
 * Builds the update manager from the application context, so neither the manager nor its
 * UpdateService is handed the caller's Activity or any other short-lived context.
 */
package app.ui;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

/** Makes the app update manager: the app's AppUpdateManagerImpl over Play's update service. */
public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        Context appContext = context.getApplicationContext();
        return new AppUpdateManagerImpl(new UpdateService(appContext), appContext);
    }
}
