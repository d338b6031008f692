/*
 * JsonSink that writes characters and strings as bytes into an okio Buffer. The bytes can then be
 * read back one at a time or taken all at once as a ByteSnapshot.
 */
package app.ui;

import okio.Buffer;

/** An okio {@link Buffer} written as a {@link JsonSink}. */
public final class WriteBuffer implements JsonSink {
    public final Buffer buffer = new Buffer();

    @Override
    public WriteBuffer writeChar(int c) {
        // writeByte keeps only the low eight bits of c, so 0x41 becomes one byte 0x41.
        buffer.writeByte(c);
        return this;
    }

    @Override
    public WriteBuffer writeRange(String string, int beginIndex, int endIndex) {
        // Encodes the characters from beginIndex up to, but not including, endIndex as UTF-8.
        buffer.writeUtf8(string, beginIndex, endIndex);
        return this;
    }

    @Override
    public WriteBuffer writeString(String string) {
        buffer.writeUtf8(string);
        return this;
    }

    public byte readByte() {
        return buffer.readByte();
    }

    /** Reads the bytes written and not yet read. */
    public ByteSnapshot snapshot() {
        // readByteString consumes everything, so the buffer is empty afterwards.
        return new ByteSnapshot(buffer.readByteString());
    }
}
