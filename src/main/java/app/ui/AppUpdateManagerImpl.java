package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

public final class AppUpdateManagerImpl implements UpdateManager {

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
    public final TaskResult<UpdateInfo> getUpdateInfo() {
        // Requests are keyed by this app's own package name.
        return this.updateService.requestUpdateInfo(this.context.getPackageName());
    }

    @Override
    public final TaskResult<Void> completeUpdate() {
        return this.updateService.requestCompleteUpdate(this.context.getPackageName());
    }

    @Override
    public final boolean startUpdateFlowForResult(UpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        UpdateOptions appUpdateOptions = UpdateOptions.forType(appUpdateType);
        return startUpdateFlow(appUpdateInfo, new ActivityIntentSenderStarter(activity), appUpdateOptions, requestCode);
    }

    @Override
    public final synchronized void unregisterListener(InstallStateListener installStateUpdatedListener) {
        this.listeners.unregister(installStateUpdatedListener);
    }

    @Override
    public final synchronized void registerListener(InstallStateListener installStateUpdatedListener) {
        this.listeners.register(installStateUpdatedListener);
    }

    /**
     * Starts nothing and returns false when the update type is not allowed; a failed launch
     * propagates as SendIntentException.
     */
    public final boolean startUpdateFlow(UpdateInfo appUpdateInfo, IntentSenderStarter activityStarter, UpdateOptions appUpdateOptions, int requestCode) throws IntentSender.SendIntentException {
        boolean result = false;
        if (appUpdateInfo.isUpdateTypeAllowed(appUpdateOptions)) {
            // No fill-in intent, zero flag values and no options bundle.
            activityStarter.startIntentSenderForResult(appUpdateInfo.getPendingIntent(appUpdateOptions).getIntentSender(), requestCode, null, 0, 0, 0, null);
            result = true;
        }

        return result;
    }
}
