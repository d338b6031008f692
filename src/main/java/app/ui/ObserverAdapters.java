package app.ui;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycling;

/** Lifecycle's {@link Lifecycling} under the name the decompiled code uses. */
public final class ObserverAdapters {
    private ObserverAdapters() {
    }

    /** The observer as one that takes every lifecycle event. */
    public static LifecycleEventObserver toEventObserver(Object observer) {
        return Lifecycling.lifecycleEventObserver(observer);
    }
}
