/*
 * Turns ByteSnapshot values into okio Options so a reader can select among them; a selection
 * returns an index into the order the snapshots were given in.
 */
package app.ui;

import okio.ByteString;
import okio.Options;

/** A set of byte strings to select from: okio's {@link Options}. */
public final class ByteTrie {
    public final Options options;

    public ByteTrie(Options options) {
        this.options = options;
    }

    public static ByteTrie of(ByteSnapshot... snapshots) {
        ByteString[] strings = new ByteString[snapshots.length];
        // Keeps the argument order, so index i of the options is snapshots[i].
        for (int i = 0; i < snapshots.length; i++) {
            strings[i] = snapshots[i].bytes;
        }
        return new ByteTrie(Options.of(strings));
    }
}
