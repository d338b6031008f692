package app.ui;

import kotlin.coroutines.jvm.internal.Boxing;

/** kotlin.coroutines.jvm.internal.Boxing under a shrunk name: do__2 is boxLong. */
public final class sc1 {
    private sc1() {
    }

    public static Long do__2(long value) {
        return Boxing.boxLong(value);
    }
}
