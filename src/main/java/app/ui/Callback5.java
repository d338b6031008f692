package app.ui;

import kotlin.jvm.functions.Function1;

/** A Kotlin {@link Function1} whose body some classes write as {@code call(p)}. */
public interface Callback5<P, R> extends Function1<P, R> {
    default R call(P p1) {
        return invoke(p1);
    }

    @Override
    default R invoke(P p1) {
        return call(p1);
    }
}
