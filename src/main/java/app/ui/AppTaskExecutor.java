/*
 * Forwards disk-IO work, main-thread posts and the main-thread check to a replaceable delegate,
 * which starts as a DefaultTaskExecutor. getInstance creates one shared instance lazily with
 * double-checked locking. The static disk-IO Executor looks that instance up on each call, so it
 * follows whichever delegate is current.
 */
package app.ui;

import java.util.concurrent.Executor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

public class AppTaskExecutor extends TaskExecutor {
    /**
     * Replacing this reroutes all three operations; defaultExecutor keeps the executor built in
     * the constructor.
     */
    public TaskExecutor delegate;
    public TaskExecutor defaultExecutor;
    public static volatile AppTaskExecutor sInstance;

    public static final Executor sDiskIoExecutor = new Executor() {

        @Override
        public void execute(Runnable command) {
            getInstance().executeOnDiskIO(command);
        }
    };

    public static Executor getDiskIoExecutor() {
        return sDiskIoExecutor;
    }

    public AppTaskExecutor() {
        delegate = defaultExecutor = new DefaultTaskExecutor();
    }

    public static AppTaskExecutor getInstance() {
        if (sInstance != null)
            return sInstance;
        synchronized (AppTaskExecutor.class) {
            if (sInstance == null)
                sInstance = new AppTaskExecutor();
            return sInstance;
        }
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }
}
