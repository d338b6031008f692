package app.ui;

import kotlin.Unit;

public final class InvokeOnCancel extends CancellationHandler {
    public final Callback5<Throwable, Unit> onCancel;

    public InvokeOnCancel(Callback5<? super Throwable, Unit> onCancel) {
        this.onCancel = (Callback5<Throwable, Unit>) onCancel;
    }

    @Override
    public void handle(Throwable cause) {
        this.onCancel.invoke(cause);
    }

    @Override
    public Object invoke(Object arg) {
        // Arguments that are not Throwable fail this cast with ClassCastException; the result is
        // always Unit.
        handle((Throwable) arg);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "InvokeOnCancel[" + DebugStrings.classSimpleName(onCancel) + '@' + DebugStrings.hexAddress(this) + ']';
    }
}
