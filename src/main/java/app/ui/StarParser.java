package app.ui;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/** Reads a star or polygon shape ("sr") as a {@link NamedShape}. */
public final class StarParser {
    private StarParser() {
    }

    public static Content2 parse(JsonCodec reader, LottieComposition composition) throws IOException {
        return NamedShape.read(reader, "sr");
    }
}
