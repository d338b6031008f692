/*
 * Keeps the library's hash index from keys to entries, so previousEntry needs one lookup rather
 * than a walk along the insertion list.
 */
package app.ui;

import androidx.arch.core.internal.FastSafeIterableMap;

import java.util.Map;

/** Arch's {@link FastSafeIterableMap} (insertion order, safe to change while iterating). */
public class OrderedMap<K, V> extends FastSafeIterableMap<K, V> {
    /** The entry added just before {@code key}; null for the eldest or a key not in the map. */
    public Map.Entry<K, V> previousEntry(K key) {
        return ceil(key);
    }
}
