/*
 * Two one-line forwards to functions in Kotlin's ResultKt.
 */
package app.ui;

import kotlin.ResultKt;

/** The result a coroutine is resumed with: a value, or a failure that carries its exception. */
public final class ResultHelper {
    private ResultHelper() {
    }

    /** Throws the exception of a failed result; a value passes. */
    public static void abort(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Wraps the exception so that passing the returned object to abort throws that exception
     * again.
     */
    public static Object toFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
