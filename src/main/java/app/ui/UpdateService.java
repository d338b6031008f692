/*
 * Creates Play Core's AppUpdateManager once from the context and answers each request by calling
 * that manager.
 */
package app.ui;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;

/**
 * Play's update service as AppUpdateManagerImpl asks it: the answers are those of the Play Core
 * stand-in's manager, which never reports an update.
 */
public final class UpdateService {
    private final AppUpdateManager play;

    public UpdateService(Context context) {
        this.play = AppUpdateManagerFactory.create(context);
    }

    public final Task<AppUpdateInfo> requestUpdateInfo(String packageName) {
        // The package name is not passed on; the manager answers for the app it was created in.
        return play.getAppUpdateInfo();
    }

    public final Task<Void> requestCompleteUpdate(String packageName) {
        // Returns the manager's task as is, so the caller reads completion and failure from that
        // task.
        return play.completeUpdate();
    }
}
