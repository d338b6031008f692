/**
 * Stand-in for the Play Core library (not the real library): the state of an app update's
 * download and install; installStatus() is one of InstallStatus.
 */
package com.google.android.play.core.install;

public class InstallState {

    private final int installStatus;
    private final String packageName;

    public InstallState(int installStatus, String packageName) {
        this.installStatus = installStatus;
        this.packageName = packageName;
    }

    public int installStatus() {
        return installStatus;
    }

    public String packageName() {
        return packageName;
    }
}
