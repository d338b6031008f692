package app.ui;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * A source that decompresses GZIP data read from another source.
 */
public final class GzipSource implements Source {
  /**
   * State of this source as we are reading the data.
   * <p>
   * The permitted transitions are from top to bottom.
   */
  public int state = Header_0;

  /** Values of {@link #state}, in the order they are reached. */
  private static final int Header_0 = 0;
  private static final int Body_1 = 1;
  private static final int Trailer_2 = 2;
  private static final int Finished = 3;

  public final JsonSource source;
  public final Inflater inflater;

  /**
   * Checksum used to check both the GZIP header and decompressed body.
   */
  public final CRC32 crc = new CRC32();

  public final InflaterSource inflaterSource;

  public GzipSource(Source source) {
    if (source == null) throw new IllegalArgumentException("source == null");
    // Raw deflate with no zlib wrapper, since the GZIP header and trailer are parsed here.
    inflater = new Inflater(true);
    this.source = Sources.buffer(source);
    inflaterSource = new InflaterSource(this.source, inflater);
  }

  @Override
  public long read(Buffer sink, long byteCount) throws IOException {
    if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
    // A zero-byte read returns before the header is parsed, so state stays unchanged.
    if (byteCount == 0) return 0;

    if (state == Header_0) {
      readHeader();
      state = Body_1;
    }

    if (state == Body_1) {
      // Size before inflating, so only the newly appended bytes go into the CRC.
      long bufferLength = sink.size();
      long bytesInflated = inflaterSource.read(sink, byteCount);
      if (bytesInflated != -1) {
        updateCrc(sink, bufferLength, bytesInflated);
        return bytesInflated;
      }
      state = Trailer_2;
    }

    if (state == Trailer_2) {
      readTrailer();
      state = Finished;
      // Any bytes after the trailer make the stream invalid.
      if (!source.exhausted()) {
        throw new IOException("gzip finished without exhausting source");
      }
    }

    return -1;
  }

  public final void readHeader() throws IOException {
    // Read the 10-byte header.
    source.require(10);

    // The flags byte is at offset 3; the magic bytes are checked after it.
    byte flags = source.buffer().getByte(3);
    // Bit 1 is FHCRC; the header checksum then covers every header byte before it.
    boolean fhcrc = ((flags >> 1) & 1) == 1;
    // Checksummed while still buffered, before readShort and skip consume these bytes.
    if (fhcrc) updateCrc(source.buffer(), 0, 10);
    checkValue("ID1ID2", 0x1f8b, source.readShort());

    // Skip the mod time and extra flags.
    source.skip(8);

    // Skip the optional extra field, checksumming its length and contents.
    if (((flags >> 2) & 1) == 1) {
      source.require(2);
      if (fhcrc) updateCrc(source.buffer(), 0, 2);
      short xlen = source.buffer().readShortLe();
      source.require(xlen);
      if (fhcrc) updateCrc(source.buffer(), 0, xlen);
      source.skip(xlen);
    }

    // Skip past the file name (FNAME) and the file comment (FCOMMENT) if they exist.
    // These fields are NUL-terminated.
    for (int i = 1; i <= 2; i++) {
      // When i is 1 this tests bit 3 (FNAME), and when i is 2 it tests bit 4 (FCOMMENT).
      if (((flags >> (2 + i)) & 1) == 1) {
        long index = source.indexOf((byte) 0);
        if (index == -1) throw new EOFException();
        // Adding 1 to index takes in the NUL terminator.
        if (fhcrc) updateCrc(source.buffer(), 0, index + 1);
        source.skip(index + 1);
      }
    }

    // Check the header CRC.
    if (fhcrc) {
      // The stored FHCRC is only the low 16 bits of the CRC32.
      checkValue("FHCRC", source.readShortLe(), (short) crc.getValue());
      // Reset so that the body checksum leaves out the header bytes.
      crc.reset();
    }
  }

  public final void readTrailer() throws IOException {
    // ISIZE is the length modulo 2^32, which matches the int truncation of the written count.
    checkValue("CRC", source.readIntLe(), (int) crc.getValue());
    checkValue("ISIZE", source.readIntLe(), (int) inflater.getBytesWritten());
  }

  @Override public Timeout timeout() {
    return source.timeout();
  }

  @Override public void close() throws IOException {
    inflaterSource.close();
  }

  public final void checkValue(String name, int expected, int actual) throws IOException {
    if (actual != expected) {
      throw new IOException(String.format("%s: actual 0x%08x != expected 0x%08x",
          name, actual, expected));
    }
  }

  /** Updates the CRC with byteCount bytes of an okio buffer, starting offset bytes in; the buffer keeps them. */
  public final void updateCrc(Buffer buffer, long offset, long byteCount) {
    updateCrc(ByteBuffer.copyOf(buffer, offset + byteCount), offset, byteCount);
  }

  /**
   * Updates the CRC with byteCount bytes of the buffer, starting offset bytes in.
   */
  public final void updateCrc(ByteBuffer buffer, long offset, long byteCount) {
    Segment segment = buffer.head;
    // Skip whole segments until offset falls inside one.
    while (offset >= segment.limit - segment.pos) {
      offset -= (segment.limit - segment.pos);
      segment = segment.next;
    }
    while (byteCount > 0) {
      int pos = (int) (segment.pos + offset);
      int toUpdate = (int) Math.min(segment.limit - pos, byteCount);
      crc.update(segment.data, pos, toUpdate);
      byteCount -= toUpdate;
      offset = 0;
      segment = segment.next;
    }
  }
}
