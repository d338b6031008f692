package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** kotlin.coroutines.intrinsics.IntrinsicsKt under a shrunk name: for_ is COROUTINE_SUSPENDED. */
public final class qc1 {
    private qc1() {
    }

    public static Object for_() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
