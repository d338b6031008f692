package app.ui;

import kotlin.jvm.functions.Function0;

/** A Kotlin {@link Function0} whose body some classes write as {@code create()}. */
public interface Callback2<R> extends Function0<R> {
    default R create() {
        return invoke();
    }

    /** The same value, for classes that write their body as {@code get()}. */
    default R get() {
        return invoke();
    }

    @Override
    default R invoke() {
        return create();
    }
}
