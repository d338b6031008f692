/*
 * Creates a handler for a given looper through HandlerCompat's async factory, as one static call.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/** Makes MainThreadScheduler's handler, through {@link HandlerCompat}. */
public final class Handlers {
    private Handlers() {
    }

    /** A handler on the looper whose messages are not held back by vsync barriers. */
    public static Handler create(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
