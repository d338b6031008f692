package app.ui;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/** Reads an ellipse shape ("el") as a {@link NamedShape}. */
public final class EllipseParser {
    private EllipseParser() {
    }

    public static Content2 parse(JsonCodec reader, LottieComposition composition, int direction) throws IOException {
        return NamedShape.read(reader, "el");
    }
}
