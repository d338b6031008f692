package app.ui;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/** Reads a stroke shape ("st") as a {@link NamedShape}. */
public final class StrokeParser {
    private StrokeParser() {
    }

    public static Content2 parse(JsonCodec reader, LottieComposition composition) throws IOException {
        return NamedShape.read(reader, "st");
    }
}
