/**
 * Stand-in for the Play Core library (not the real library): what Play knows of an update of
 * this app. An update type is allowed when a pending intent for its flow is present.
 */
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

import com.google.android.play.core.install.model.AppUpdateType;

public final class AppUpdateInfo {

    private final String packageName;
    private final int availableVersionCode;
    private final int updateAvailability;
    private final int installStatus;
    private final PendingIntent immediateUpdateIntent;
    private final PendingIntent flexibleUpdateIntent;

    /** Stand-in only: the info with the given fields; a null intent means that flow is not allowed. */
    public AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus,
            PendingIntent immediateUpdateIntent, PendingIntent flexibleUpdateIntent) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.immediateUpdateIntent = immediateUpdateIntent;
        this.flexibleUpdateIntent = flexibleUpdateIntent;
    }

    public String packageName() {
        return packageName;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    /** One of UpdateAvailability. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** One of InstallStatus. */
    public int installStatus() {
        return installStatus;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(appUpdateType));
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return getPendingIntent(options) != null;
    }

    /** The intent that starts the flow of {@code options}' type, or null if that flow is not allowed. */
    public PendingIntent getPendingIntent(AppUpdateOptions options) {
        switch (options.appUpdateType()) {
            case AppUpdateType.IMMEDIATE:
                return immediateUpdateIntent;
            case AppUpdateType.FLEXIBLE:
                return flexibleUpdateIntent;
            default:
                return null;
        }
    }
}
