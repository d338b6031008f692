package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The marker a suspending function returns when it suspends. */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    public static Object suspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
