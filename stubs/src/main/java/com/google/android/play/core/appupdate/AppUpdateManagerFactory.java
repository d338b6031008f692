/**
 * Stand-in for the Play Core library (not the real library): makes the app update manager.
 * The stand-in's manager never finds an update (UPDATE_NOT_AVAILABLE), so no flow ever starts,
 * completeUpdate does nothing and no install state is reported.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new NoUpdateManager(context.getApplicationContext().getPackageName());
    }

    /** The stand-in's manager: no update is ever available. */
    private static final class NoUpdateManager implements AppUpdateManager {
        private final String packageName;
        private final Set<InstallStateUpdatedListener> listeners = new HashSet<>();

        NoUpdateManager(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            // The real manager asks the Play Store, and its task can fail. Here the version code
            // is always 0 and both intents are null, so isUpdateTypeAllowed is false for every
            // type.
            return Tasks.forResult(new AppUpdateInfo(packageName, 0, UpdateAvailability.UPDATE_NOT_AVAILABLE,
                    InstallStatus.UNKNOWN, null, null));
        }

        @Override
        public Task<Void> completeUpdate() {
            return Tasks.forResult(null);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                int requestCode) {
            return false;
        }

        @Override
        public synchronized void registerListener(InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }
    }
}
