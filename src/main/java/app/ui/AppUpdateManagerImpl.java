/*
 * Connects an app to an in-app update service for its own package. Info and completion requests go
 * to the update service, keyed by the context's package name. Install-state listeners are kept in
 * a registry that is guarded by this object's lock. startUpdateFlowForResult wraps the activity
 * and defers to startUpdateFlow, which checks the update type against the update info before
 * launching anything.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public final class AppUpdateManagerImpl implements AppUpdateManager {

    public final UpdateService updateService;
    public final ListenerRegistry listeners;
    public final Context context;

    public AppUpdateManagerImpl(UpdateService updateService,  Context context) {
        this.listeners = new ListenerRegistry(context);
        new Handler(Looper.getMainLooper());
        this.updateService = updateService;
        this.context = context;
    }

    @Override
    public final Task<AppUpdateInfo> getAppUpdateInfo() {
        // The package name scopes the request to the app that owns this context.
        return this.updateService.requestUpdateInfo(this.context.getPackageName());
    }

    @Override
    public final Task<Void> completeUpdate() {
        return this.updateService.requestCompleteUpdate(this.context.getPackageName());
    }

    @Override
    public final boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Default options are built from the requested type alone, so callers of this method
        // cannot pick other options.
        AppUpdateOptions appUpdateOptions = AppUpdateOptions.defaultOptions(appUpdateType);
        return startUpdateFlow(appUpdateInfo, new ActivityIntentSenderStarter(activity), appUpdateOptions, requestCode);
    }

    @Override
    public final synchronized void unregisterListener(InstallStateUpdatedListener installStateUpdatedListener) {
        this.listeners.unregister(installStateUpdatedListener);
    }

    @Override
    public final synchronized void registerListener(InstallStateUpdatedListener installStateUpdatedListener) {
        this.listeners.register(installStateUpdatedListener);
    }

    /**
     * Returns false, launching nothing, when the info does not allow the requested type; returns
     * true only after the intent sender has been started. A SendIntentException from the starter
     * reaches the caller before the result is set.
     */
    public final boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, IntentSenderForResultStarter activityStarter, AppUpdateOptions appUpdateOptions, int requestCode) throws IntentSender.SendIntentException {
        boolean result = false;
        if (appUpdateInfo.isUpdateTypeAllowed(appUpdateOptions)) {
            // Uses the standard startIntentSenderForResult arguments: no fill-in intent, zero flag
            // mask, flag values and extra flags, and no options bundle.
            activityStarter.startIntentSenderForResult(appUpdateInfo.getPendingIntent(appUpdateOptions).getIntentSender(), requestCode, null, 0, 0, 0, null);
            result = true;
        }

        return result;
    }
}
