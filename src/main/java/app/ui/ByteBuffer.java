/*
 * Holds bytes as a circular chain of Segment objects, starting at head; copyOf builds a chain of
 * one segment whose next points back to itself.
 */
package app.ui;

import okio.Buffer;

/** Bytes held as a chain of {@link Segment}s, starting at {@link #head}. */
public final class ByteBuffer {
    public Segment head;
    public long size;

    /** The first {@code byteCount} bytes of an okio buffer, copied into one segment; the buffer keeps them. */
    public static ByteBuffer copyOf(Buffer buffer, long byteCount) {
        // snapshot reads without consuming anything; for a 10-byte buffer and a byteCount of 50 it
        // copies the 10 bytes.
        byte[] data = buffer.snapshot((int) Math.min(byteCount, buffer.size())).toByteArray();
        ByteBuffer copy = new ByteBuffer();
        copy.head = new Segment(data, 0, data.length);
        copy.head.next = copy.head;
        copy.size = data.length;
        return copy;
    }
}
