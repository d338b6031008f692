/*
 * Declares acquiring and releasing instances for reuse through a pool.
 */
package app.ui;

public interface Pool<T> {
    T acquire();

    boolean release(T instance);

    void releaseAll(T[] instances, int n);
}
