package app.ui;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/** Reads a transform shape ("tr") as a {@link NamedShape}. */
public final class TransformParser {
    private TransformParser() {
    }

    public static Content2 parse(JsonCodec reader, LottieComposition composition) throws IOException {
        return NamedShape.read(reader, "tr");
    }
}
