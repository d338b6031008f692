/*
 * Turns any failure from a hook into a thrown exception, so handle never returns normally.
 */
package app.ui;

import io.reactivex.internal.util.ExceptionHelper;

/** Rethrows a hook's failure, wrapping a checked one, as RxJava's plugins do. */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(Throwable error) {
        throw ExceptionHelper.wrapOrThrow(error);
    }
}
