/*
 * Holds a fixed number of RxJava Disposable slots, two by default, which replace and end
 * subscriptions by index.
 */
package app.ui;

import io.reactivex.disposables.Disposable;

/** A fixed row of subscriptions: setting a slot disposes what was in it; {@link #dispose()} ends all. */
public final class DisposableSlots {
    private final Disposable[] slots;

    public DisposableSlots() {
        this(2);
    }

    public DisposableSlots(int size) {
        // The size is fixed, and an index outside 0 to size-1 throws
        // ArrayIndexOutOfBoundsException in set.
        slots = new Disposable[size];
    }

    public void set(int index, Disposable disposable) {
        Disposable previous = slots[index];
        // The new value is stored before the old one is disposed, so setting the same instance
        // twice disposes it while it stays in the slot.
        slots[index] = disposable;
        if (previous != null) {
            previous.dispose();
        }
    }

    public void dispose() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                slots[i].dispose();
                // Slots are cleared after disposing, so a second dispose does nothing and the
                // slots can be filled again.
                slots[i] = null;
            }
        }
    }
}
