/*
 * Decides for each placement key whether an interstitial may show. shouldShow checks AdConfig and
 * the time since onShown last stamped that key. Callers must call onShown after each display, or
 * the one-minute spacing is never enforced.
 */
package app.ui;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Frequency gate of one interstitial placement: the placement must be enabled in AdConfig, and
 * at most one interstitial of that placement is shown per minute.
 */
public final class AdGate {
    public static final long MIN_INTERVAL_MS = 60_000L;
    /**
     * The map is static and shared by all gates, so two AdGate objects with the same key share one
     * timer; every access holds the map's own lock.
     */
    private static final Map<String, Long> lastShown = new HashMap<>();

    public final String key;

    public AdGate(String key) {
        Preconditions2.checkNotNullParameter(key, Strings.decode(""));
        this.key = key;
    }

    public final boolean isEnabled() {
        return AdConfig.INSTANCE.getConfig().isEnabled(key);
    }

    public final boolean shouldShow() {
        if (!isEnabled()) {
            return false;
        }
        synchronized (lastShown) {
            Long shown = lastShown.get(key);
            // For example, shown at 100000 ms: a check at 159999 ms says no, and one at 160000 ms
            // says yes. A key never shown always passes.
            return shown == null || SystemClock.elapsedRealtime() - shown >= MIN_INTERVAL_MS;
        }
    }

    public final void onShown() {
        synchronized (lastShown) {
            lastShown.put(key, SystemClock.elapsedRealtime());
        }
    }
}
