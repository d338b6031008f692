package app.ui;

import android.content.Context;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** The process-wide state trackers of WorkManager ({@link androidx.work.impl.constraints.trackers.Trackers}). */
public final class Trackers {
    private static Trackers instance;

    public final androidx.work.impl.constraints.trackers.Trackers trackers;

    private Trackers(Context context, TaskExecutor taskExecutor) {
        trackers = new androidx.work.impl.constraints.trackers.Trackers(context, taskExecutor);
    }

    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers(context.getApplicationContext(), taskExecutor);
        }
        return instance;
    }

    /** The tracker of whether the device storage is not low. */
    public ConstraintTracker<Boolean> getFlagTracker() {
        return trackers.getStorageNotLowTracker();
    }
}
