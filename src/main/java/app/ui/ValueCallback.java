package app.ui;

/** A Kotlin one-argument function ({@link Callback5}) over plain objects, written as {@code invoke}. */
@SuppressWarnings("rawtypes")
public interface ValueCallback extends Callback5 {
}
