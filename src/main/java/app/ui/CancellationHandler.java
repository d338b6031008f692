/*
 * Base for handlers that get the cause of a coroutine cancellation; subclasses supply both handle
 * and the invoke of Function1.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/** Run when a coroutine is cancelled, with the cause; callable as a one-argument function. */
public abstract class CancellationHandler implements Function1<Object, Object> {
    public abstract void handle(Throwable cause);
}
