/*
 * Keeps install-state listeners and fans each reported InstallState out to them. All three methods
 * lock on the registry, so a callback runs while the lock is held.
 */
package app.ui;

import android.content.Context;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.LinkedHashSet;
import java.util.Set;

/** The install-state listeners of an update manager; each reported state goes to all of them. */
public final class ListenerRegistry {
    public final Context context;
    /**
     * Being a LinkedHashSet, it notifies in registration order, and registering the same listener
     * twice keeps only one entry.
     */
    public final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<>();

    public ListenerRegistry(Context context) {
        this.context = context;
    }

    public synchronized void register(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public synchronized void notifyListeners(InstallState state) {
        // Iterates over a copy, so a listener that registers or unregisters during its callback
        // does not disturb the loop. The change takes effect from the next reported state.
        for (InstallStateUpdatedListener listener : new LinkedHashSet<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }
}
