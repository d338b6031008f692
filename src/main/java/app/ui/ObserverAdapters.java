/*
 * Wraps any observer kind the lifecycle library accepts into a single LifecycleEventObserver, so
 * the holder dispatches every event through one onStateChanged call.
 */
package app.ui;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycling;

/** Makes each observer LifecycleRegistry holds one that takes every event, through {@link Lifecycling}. */
public final class ObserverAdapters {
    private ObserverAdapters() {
    }

    /** The observer as one that takes every lifecycle event. */
    public static LifecycleEventObserver toEventObserver(Object observer) {
        return Lifecycling.lifecycleEventObserver(observer);
    }
}
