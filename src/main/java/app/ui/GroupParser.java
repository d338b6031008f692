package app.ui;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads a group shape ("gr"): its name, hidden flag and items. */
public final class GroupParser {
    private static final JsonCodec.Options NAMES = JsonCodec.Options.of("nm", "hd", "it");

    private GroupParser() {
    }

    public static Content2 parse(JsonCodec reader, LottieComposition composition) throws IOException {
        String name = null;
        boolean hidden = false;
        List<Content2> items = new ArrayList<>();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Content2 item = ShapeParser.parseShape(reader, composition);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new ShapeGroup(name, items, hidden);
    }
}
