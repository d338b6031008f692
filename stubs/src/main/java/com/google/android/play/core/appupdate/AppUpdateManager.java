/**
 * Stand-in for the Play Core library (not the real library): asks Play about updates of this
 * app and runs the update flows.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {

    Task<AppUpdateInfo> getAppUpdateInfo();

    /** Installs a downloaded flexible update (restarting the app). */
    Task<Void> completeUpdate();

    /**
     * Starts the update flow of {@code appUpdateType} from {@code activity}, which gets the
     * result under {@code requestCode}; false if that flow is not allowed by {@code appUpdateInfo}.
     */
    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
            int requestCode) throws IntentSender.SendIntentException;

    void registerListener(InstallStateUpdatedListener listener);

    void unregisterListener(InstallStateUpdatedListener listener);
}
