/*
 * Runs delayed Runnable tasks on the main Looper through one shared Handler.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler implements RunnableScheduler {
  public final Handler handler;

  public MainThreadScheduler() {
    handler = Handlers.create(Looper.getMainLooper());
  }

  @Override
  public void postDelayed(long delayMillis, Runnable task) {
    handler.postDelayed(task, delayMillis);
  }

  @Override
  public void cancel(Runnable task) {
    // Drops pending posts of this task, but a run already in progress continues.
    handler.removeCallbacks(task);
  }
}
