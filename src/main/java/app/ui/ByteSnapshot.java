/*
 * Wraps one okio ByteString and prints as that ByteString's own text form.
 */
package app.ui;

import okio.ByteString;

/** An immutable run of bytes: an okio {@link ByteString}. */
public final class ByteSnapshot {
    public final ByteString bytes;

    public ByteSnapshot(ByteString bytes) {
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return bytes.toString();
    }
}
