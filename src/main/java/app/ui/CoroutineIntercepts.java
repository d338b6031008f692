package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The continuation as its dispatcher resumes it. */
public final class CoroutineIntercepts {
    private CoroutineIntercepts() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Continuation intercept(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
