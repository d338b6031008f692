package app.ui;

import kotlin.ResultKt;

/** kotlin.ResultKt under a shrunk name: if__2 is throwOnFailure. */
public final class va1 {
    private va1() {
    }

    public static void if__2(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
