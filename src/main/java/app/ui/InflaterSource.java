/*
 * Reads compressed data from a JsonSource and writes the inflated bytes into the caller's buffer.
 * read asks refill for input, inflates into a chunk and returns as soon as any output appears.
 * refill copies input with a snapshot rather than consuming it, and releaseInflatedBytes later
 * skips exactly the bytes the inflater used. The held-byte count must stay in step with the
 * inflater's remaining input, so it changes only through these methods.
 */
package app.ui;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * Inflates deflated bytes read from a {@link JsonSource}. The input is taken from the source's own buffer
 * and only what the inflater used is consumed, so the bytes after the deflated data stay in the source.
 */
public final class InflaterSource implements Source {
    private static final int CHUNK = 8192;

    public final JsonSource source;
    public final Inflater inflater;
    /** Bytes handed to the inflater and not yet consumed from the source. */
    public int bufferBytesHeldByInflater;
    public boolean closed;

    public InflaterSource(JsonSource source, Inflater inflater) {
        if (source == null) throw new IllegalArgumentException("source == null");
        if (inflater == null) throw new IllegalArgumentException("inflater == null");
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");
        if (byteCount == 0) return 0;

        // The output array is capped at CHUNK, so one read returns at most 8192 bytes even when
        // byteCount is larger.
        byte[] out = new byte[(int) Math.min(byteCount, CHUNK)];
        while (true) {
            boolean sourceExhausted = refill();
            try {
                int bytesInflated = inflater.inflate(out);
                if (bytesInflated > 0) {
                    sink.write(out, 0, bytesInflated);
                    return bytesInflated;
                }
                // At the end of the stream the used input is skipped first, which leaves the
                // source just past the deflated data before -1 is returned.
                if (inflater.finished() || inflater.needsDictionary()) {
                    releaseInflatedBytes();
                    return -1;
                }
                // No output, a stream that has not finished and no input left means the data was
                // cut short.
                if (sourceExhausted) throw new EOFException("source exhausted prematurely");
            } catch (DataFormatException e) {
                throw new IOException(e);
            }
        }
    }

    /** Gives the inflater more input when it needs some; true when the source has none left. */
    public boolean refill() throws IOException {
        if (!inflater.needsInput()) return false;
        releaseInflatedBytes();
        if (inflater.getRemaining() != 0) throw new IllegalStateException("?");
        if (source.exhausted()) return true;
        Buffer buffer = source.buffer();
        int count = (int) Math.min(buffer.size(), CHUNK);
        byte[] input = buffer.snapshot(count).toByteArray();
        bufferBytesHeldByInflater = count;
        inflater.setInput(input, 0, count);
        return false;
    }

    /** Consumes from the source the input bytes the inflater has used. */
    public void releaseInflatedBytes() throws IOException {
        if (bufferBytesHeldByInflater == 0) return;
        // Example: with 8192 bytes handed over and 100 unused, 8092 bytes are skipped and 100 stay
        // held.
        int toRelease = bufferBytesHeldByInflater - inflater.getRemaining();
        bufferBytesHeldByInflater -= toRelease;
        source.skip(toRelease);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        // The inflater is ended before the source is closed, and a second close returns early.
        inflater.end();
        closed = true;
        source.close();
    }
}
