package app.ui;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/** Reads a trim path shape ("tm") as a {@link NamedShape}. */
public final class TrimPathParser {
    private TrimPathParser() {
    }

    public static Content2 parse(JsonCodec reader, LottieComposition composition) throws IOException {
        return NamedShape.read(reader, "tm");
    }
}
