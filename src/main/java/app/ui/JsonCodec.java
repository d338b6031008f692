/*
 * Base class for a pull-style JSON reader: subclasses implement token-by-token reading. This class
 * tracks the current nesting in three parallel arrays: scope codes in pathStack, names in
 * pathNames and indices in pathIndices. push grows the three together, and getPath formats them
 * for error messages. The static writers produce a quoted, escaped JSON string, which Options uses
 * to precompute names so selectName can match them as bytes. of returns a Utf8JsonReader over the
 * given source.
 */
package app.ui;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;

public abstract class JsonCodec implements Closeable {
    public static final String[] REPLACEMENT_CHARS;
    public boolean relaxedParsing;
    public boolean rejectUnknownNames;
    public int[] pathIndices = new int[32];
    public String[] pathNames = new String[32];
    public int[] pathStack = new int[32];
    /**
     * Number of levels in use; push writes at this index and then increments it.
     */
    public int stackSize;

    public static final class Options {
        public final String[] strings;
        public final ByteTrie trie;

        public Options(String[] strings, ByteTrie trie) {
            this.strings = strings;
            this.trie = trie;
        }

        public static Options of(String... strings) {
            try {
                ByteSnapshot[] snapshots = new ByteSnapshot[strings.length];
                WriteBuffer buffer = new WriteBuffer();
                for (int i = 0; i < strings.length; i++) {
                    JsonCodec.writeJsonString(buffer, strings[i]);
                    // Drop the opening quote before taking the snapshot.
                    buffer.readByte();
                    snapshots[i] = buffer.snapshot();
                }
                // Cloning keeps later changes to the caller's array out of the options.
                return new Options(strings.clone(), ByteTrie.of(snapshots));
            } catch (IOException e) {
                // The buffer is in memory, and any IOException is rethrown unchecked, so of
                // declares none.
                throw new AssertionError(e);
            }
        }
    }

    public enum JsonToken {
        BEGIN_ARRAY,
        END_ARRAY,
        BEGIN_OBJECT,
        END_OBJECT,
        NAME,
        STRING,
        NUMBER,
        BOOLEAN,
        NULL,
        END_DOCUMENT
    }

    public abstract void beginArray() throws IOException;

    public abstract void beginObject() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract void endObject() throws IOException;

    public abstract boolean hasNext() throws IOException;

    public abstract boolean nextBoolean() throws IOException;

    public abstract double nextDouble() throws IOException;

    public abstract int nextInt() throws IOException;

    public abstract String nextName() throws IOException;

    public abstract void nextNull() throws IOException;

    public abstract String nextString() throws IOException;

    public abstract JsonToken peek() throws IOException;

    public abstract int selectName(Options options) throws IOException;

    public abstract void skipValue() throws IOException;

    public abstract void skipName() throws IOException;

    public static JsonCodec of(JsonSource source) {
        return new Utf8JsonReader(source);
    }

    public static void writeJsonString(JsonSink sink, String value) throws IOException {
        writeQuotedString(sink, value);
    }

    public static void writeQuotedString(JsonSink sink, String value) throws IOException {
        String[] replacements = REPLACEMENT_CHARS;
        sink.writeChar('\"');
        int last = 0;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            // ASCII characters use the table, where a null slot means the character is copied as
            // is. U+2028 and U+2029 are escaped explicitly, because JSON allows them raw but
            // JavaScript treats them as line breaks. Every other character is copied.
            String replacement = c < 128 ? replacements[c] : c == 8232 ? "\\u2028" : c == 8233 ? "\\u2029" : null;
            if (replacement != null) {
                // Unescaped runs are written as one range. For a"b, the run a is flushed, then the
                // quote's escape is written and last becomes 2; b is flushed after the loop.
                if (last < i) {
                    sink.writeRange(value, last, i);
                }
                sink.writeString(replacement);
                last = i + 1;
            }
        }
        if (last < length) {
            sink.writeRange(value, last, length);
        }
        sink.writeChar('\"');
    }

    public final void push(int newTop) {
        int size = this.stackSize;
        int[] stack = this.pathStack;
        if (size == stack.length) {
            // The arrays start at 32 and double to 64, 128, then 256. Once 256 levels are full,
            // the next push throws instead of growing.
            if (size == 256) {
                throw new JsonReadException("Nesting too deep at " + getPath());
            }
            // All three arrays grow together, so one index addresses the same level in each.
            this.pathStack = Arrays.copyOf(stack, stack.length * 2);
            String[] names = this.pathNames;
            this.pathNames = Arrays.copyOf(names, names.length * 2);
            int[] indices = this.pathIndices;
            this.pathIndices = Arrays.copyOf(indices, indices.length * 2);
        }
        this.pathStack[this.stackSize++] = newTop;
    }

    /**
     * Always throws. The return type lets callers write throw syntaxError(...) so that flow
     * analysis treats the branch as ending.
     */
    public final JsonFormatException syntaxError(String message) throws JsonFormatException {
        StringBuilder builder = new StringBuilder().append(message).append(" at path ");
        throw new JsonFormatException(builder.append(getPath()).toString());
    }

    public final String getPath() {
        return JsonPath.formatPath(this.stackSize, this.pathStack, this.pathNames, this.pathIndices);
    }

    // Escapes for control characters, quote and backslash.
    static {
        int i;
        REPLACEMENT_CHARS = new String[128];
        // The loop first fills all 32 control characters with the backslash-u form and four hex
        // digits. The shorter escapes for 8, 9, 10, 12 and 13 are assigned after it, so they
        // overwrite those slots.
        for (i = 0; i <= 31; i++) {
            REPLACEMENT_CHARS[i] = String.format("\\u%04x", Integer.valueOf(i));
        }
        REPLACEMENT_CHARS[34] = "\\\"";
        REPLACEMENT_CHARS[92] = "\\\\";
        REPLACEMENT_CHARS[9] = "\\t";
        REPLACEMENT_CHARS[8] = "\\b";
        REPLACEMENT_CHARS[10] = "\\n";
        REPLACEMENT_CHARS[13] = "\\r";
        REPLACEMENT_CHARS[12] = "\\f";
    }
}
