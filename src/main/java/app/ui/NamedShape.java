package app.ui;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.io.IOException;

/**
 * A shape read for its type, name and hidden flag only; the rest of its members are skipped, and its content
 * draws nothing of its own.
 */
public class NamedShape implements Content2 {
    private static final JsonCodec.Options NAMES = JsonCodec.Options.of("nm", "hd");

    public final String type;
    public final String name;
    public final boolean hidden;

    public NamedShape(String type, String name, boolean hidden) {
        this.type = type;
        this.name = name;
        this.hidden = hidden;
    }

    /** Reads the remaining members of a shape object of the given type ("el", "fl", ...). */
    public static NamedShape read(JsonCodec reader, String type) throws IOException {
        String name = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new NamedShape(type, name, hidden);
    }

    @Override
    public Content createContent(Composition composition, BaseLayer layer) {
        return new ShapeContent(name);
    }

    @Override
    public String toString() {
        return "NamedShape{type=" + type + ", name='" + name + "'}";
    }
}
