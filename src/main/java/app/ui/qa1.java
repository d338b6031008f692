package app.ui;

import kotlin.Lazy;

/** Kotlin's {@link Lazy} under its shrunk name. */
public interface qa1<T> extends Lazy<T> {
}
