package app.ui;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/** Reads a gradient fill shape ("gf") as a {@link NamedShape}. */
public final class GradientFillParser {
    private GradientFillParser() {
    }

    public static Content2 parse(JsonCodec reader, LottieComposition composition) throws IOException {
        return NamedShape.read(reader, "gf");
    }
}
