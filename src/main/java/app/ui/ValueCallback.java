package app.ui;

import kotlin.jvm.functions.Function1;

/** A Kotlin one-argument function ({@link Function1}) over plain objects, written as {@code invoke}. */
@SuppressWarnings("rawtypes")
public interface ValueCallback extends Function1 {
}
