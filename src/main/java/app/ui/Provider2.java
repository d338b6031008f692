package app.ui;

/**
 * Provider interface!!
 */
public interface Provider2<T> {
    T get();
}
