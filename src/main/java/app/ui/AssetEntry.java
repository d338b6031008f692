/*
 * Immutable record of one asset entry: the constructor hands index and name to BaseEntry and
 * stores every other argument in a public final field that callers read directly.
 */
package app.ui;

import java.io.InputStream;

public final class AssetEntry extends BaseEntry {
    public final String path;
    public final int offset;
    public final long length;
    public final int size;
    public final long timestamp;
    public final InputStream stream;
    public final int typeCode;
    public final int position;
    public final int endPosition;

    public AssetEntry(int index, String name, int size, long timestamp, String path, int typeCode, int position,
               int endPosition, long length, int offset, InputStream stream) {
        super(index, name);
        this.size = size;
        this.timestamp = timestamp;
        this.path = path;
        this.typeCode = typeCode;
        this.position = position;
        this.endPosition = endPosition;
        this.length = length;
        this.offset = offset;
        // The stream reference is stored as given; nothing here reads or closes it.
        this.stream = stream;
    }

    // True when this entry sits directly before the end position.
    public final boolean isAtEnd() {
        // Example: position 4 with endPosition 5 gives true, while position 5 with endPosition 5
        // gives false.
        return position + 1 == endPosition;
    }
}
