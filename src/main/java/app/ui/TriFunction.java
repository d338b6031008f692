package app.ui;

import kotlin.jvm.functions.Function3;

/** Kotlin's {@link Function3} under the name the board's callbacks use. */
public interface TriFunction<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
