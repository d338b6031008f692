package app.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/** kotlinx.coroutines.DelayKt under a shrunk name: do__2 is delay. */
public final class vh1 {
    private vh1() {
    }

    public static Object do__2(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }
}
