package app.ui;

import java.io.IOException;

/** Reads a merge-paths shape ("mm") as a {@link NamedShape}. */
public final class MergePathsParser {
    private MergePathsParser() {
    }

    public static Content2 parse(JsonCodec reader) throws IOException {
        return NamedShape.read(reader, "mm");
    }
}
