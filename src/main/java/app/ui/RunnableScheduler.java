package app.ui;

/** WorkManager's {@link androidx.work.RunnableScheduler}; MainThreadScheduler implements its delayed post as {@code postDelayed}. */
public interface RunnableScheduler extends androidx.work.RunnableScheduler {
    void postDelayed(long delayInMillis, Runnable runnable);

    @Override
    default void scheduleWithDelay(long delayInMillis, Runnable runnable) {
        postDelayed(delayInMillis, runnable);
    }
}
