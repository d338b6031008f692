package app.ui;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/** Reads a rectangle shape ("rc") as a {@link NamedShape}. */
public final class RectangleParser {
    private RectangleParser() {
    }

    public static Content2 parse(JsonCodec reader, LottieComposition composition) throws IOException {
        return NamedShape.read(reader, "rc");
    }
}
