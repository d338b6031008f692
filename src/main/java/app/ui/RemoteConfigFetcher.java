/*
 * Holds a single constant, which TimeUnit computes as 12 × 3600 = 43200 seconds.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

/** Defaults of the remote-config fetch. */
public final class RemoteConfigFetcher {
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_FETCH_INTERVAL = TimeUnit.HOURS.toSeconds(12);

    private RemoteConfigFetcher() {
    }
}
