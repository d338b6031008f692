package app.ui;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/** Reads a gradient stroke shape ("gs") as a {@link NamedShape}. */
public final class GradientStrokeParser {
    private GradientStrokeParser() {
    }

    public static Content2 parse(JsonCodec reader, LottieComposition composition) throws IOException {
        return NamedShape.read(reader, "gs");
    }
}
