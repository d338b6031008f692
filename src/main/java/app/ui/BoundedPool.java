/*
 * A stack-style object pool over a fixed array: release pushes onto the top while there is room,
 * and acquire pops the instance released most recently, or returns null when the pool is empty.
 */
package app.ui;

/** A pool keeping at most a fixed number of released instances. */
public class BoundedPool<T> implements Pool<T> {
    public final Object[] pool;
    /**
     * Counts the filled slots at the front of pool; every slot at or above this index is null.
     */
    public int poolSize;

    public BoundedPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (poolSize == 0) {
            return null;
        }
        T instance = (T) pool[--poolSize];
        // Clears the slot so the pool holds no reference to an instance it has handed back out.
        pool[poolSize] = null;
        return instance;
    }

    @Override
    public boolean release(T instance) {
        if (poolSize < pool.length) {
            pool[poolSize++] = instance;
            return true;
        }
        // When the pool is full the instance is dropped and the caller gets false.
        return false;
    }

    @Override
    public void releaseAll(T[] instances, int n) {
        // Stops at the smaller of n and the array length; instances that don't fit are dropped
        // without notice.
        for (int i = 0; i < n && i < instances.length; i++) {
            release(instances[i]);
        }
    }
}
