package app.ui;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/** Reads a fill shape ("fl") as a {@link NamedShape}. */
public final class FillParser {
    private FillParser() {
    }

    public static Content2 parse(JsonCodec reader, LottieComposition composition) throws IOException {
        return NamedShape.read(reader, "fl");
    }
}
