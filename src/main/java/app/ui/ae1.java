package app.ui;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under a shrunk name; break_ is its invoke. */
public interface ae1 extends Function2<Object, Object, Object> {
    Object break_(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return break_(p1, p2);
    }
}
