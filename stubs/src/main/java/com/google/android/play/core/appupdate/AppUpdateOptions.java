/**
 * Stand-in for the Play Core library (not the real library): the options of an update flow,
 * here only its type (AppUpdateType).
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {

    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }

    public int appUpdateType() {
        return appUpdateType;
    }
}
