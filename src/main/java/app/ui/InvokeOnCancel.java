/*
 * Adapts a Kotlin function into a cancellation handler. Calls through the function interface go to
 * handle, which passes the cause to the wrapped function and yields Unit. toString shows the
 * function's class name and this object's hex address for debugging.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DebugStringsKt;

public final class InvokeOnCancel extends CancellationHandler {
    public final Function1<Throwable, Unit> onCancel;

    public InvokeOnCancel(Function1<? super Throwable, Unit> onCancel) {
        // This unchecked cast holds because a function accepting any supertype of Throwable also
        // accepts a Throwable.
        this.onCancel = (Function1<Throwable, Unit>) onCancel;
    }

    @Override
    public void handle(Throwable cause) {
        this.onCancel.invoke(cause);
    }

    @Override
    public Object invoke(Object arg) {
        // The argument must be a Throwable; any other type fails with ClassCastException.
        handle((Throwable) arg);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "InvokeOnCancel[" + DebugStringsKt.getClassSimpleName(onCancel) + '@' + DebugStringsKt.getHexAddress(this) + ']';
    }
}
