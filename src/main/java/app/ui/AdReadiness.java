/*
 * Holds one process-wide flag, set by AdConfig.init and read through the Companion.
 */
package app.ui;

/** Whether the ad SDK has finished starting; the splash screen waits for it before loading its ad. */
public final class AdReadiness {
    public static final Companion Companion = new Companion();

    /**
     * Volatile, so a read on another thread sees the latest write; it starts false.
     */
    private static volatile boolean ready;

    private AdReadiness() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final boolean isReady() {
            return AdReadiness.ready;
        }

        public final void setReady(boolean value) {
            AdReadiness.ready = value;
        }
    }
}
