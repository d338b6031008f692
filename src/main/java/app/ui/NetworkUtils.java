package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** Whether the coroutine of the context is still active (not cancelled or done). */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isOnline(CoroutineContext context) {
        return JobKt.isActive(context);
    }
}
