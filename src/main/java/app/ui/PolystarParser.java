package app.ui;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/** Reads a repeater shape ("rp") as a {@link NamedShape}. */
public final class PolystarParser {
    private PolystarParser() {
    }

    public static Content2 parse(JsonCodec reader, LottieComposition composition) throws IOException {
        return NamedShape.read(reader, "rp");
    }
}
