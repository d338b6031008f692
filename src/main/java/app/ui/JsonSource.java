/*
 * Wraps an okio BufferedSource and forwards every call to it unchanged. It can therefore be passed
 * wherever an okio Source is taken, while still exposing the buffered reads the readers need. All
 * state, including the read-ahead buffer and the read position, lives in the delegate alone, and
 * closing this source closes the delegate.
 */
package app.ui;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/** A buffered byte source for the app's JSON and data readers, handing every read to an okio {@link BufferedSource}. */
public class JsonSource implements Source {
    public final BufferedSource delegate;

    public JsonSource(BufferedSource delegate) {
        this.delegate = delegate;
    }

    /** The bytes read ahead and not yet consumed. */
    public Buffer buffer() {
        return delegate.buffer();
    }

    public boolean exhausted() throws IOException {
        return delegate.exhausted();
    }

    /**
     * Throws okio's EOFException when the source ends before byteCount bytes are buffered.
     */
    public void require(long byteCount) throws IOException {
        delegate.require(byteCount);
    }

    /**
     * Reads two bytes big-endian, while the Le methods read little-endian: bytes 01 02 give 0x0102
     * here and 0x0201 from readShortLe.
     */
    public short readShort() throws IOException {
        return delegate.readShort();
    }

    public short readShortLe() throws IOException {
        return delegate.readShortLe();
    }

    public int readIntLe() throws IOException {
        return delegate.readIntLe();
    }

    public void skip(long byteCount) throws IOException {
        delegate.skip(byteCount);
    }

    /**
     * Returns -1 when the byte does not appear before the source is exhausted, and may read ahead
     * into the buffer while searching.
     */
    public long indexOf(byte b) throws IOException {
        return delegate.indexOf(b);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
