/*
 * Wraps a raw okio source in okio's buffer and hands that buffered source to a new JsonSource.
 */
package app.ui;

import okio.Okio;
import okio.Source;

/** okio's {@link Okio#buffer(Source)}, giving a {@link JsonSource}. */
public final class Sources {
    private Sources() {
    }

    public static JsonSource buffer(Source source) {
        return new JsonSource(Okio.buffer(source));
    }
}
