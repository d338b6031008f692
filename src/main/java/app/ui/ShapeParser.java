package app.ui;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Logger;

public class ShapeParser {
    public static JsonCodec.Options TYPE_KEYS = JsonCodec.Options.of("ty", "d");

    public static Content2 parseShape(JsonCodec reader, LottieComposition composition) throws IOException {
        reader.beginObject();
        String type = null;
        int d = 2;

        // Read keys until the shape type appears.
        while (reader.hasNext()) {
            int index = reader.selectName(TYPE_KEYS);
            if (index == 0) {
                type = reader.nextName();
                break;
            }
            if (index == 1) {
                d = reader.nextInt();
            } else {
                reader.skipName();
                reader.endArray();
            }
        }

        if (type == null) {
            return null;
        }

        int shapeType;
        switch (type) {
            case "el":
                shapeType = 0;
                break;
            case "fl":
                shapeType = 1;
                break;
            case "gf":
                shapeType = 2;
                break;
            case "gr":
                shapeType = 3;
                break;
            case "gs":
                shapeType = 4;
                break;
            case "mm":
                shapeType = 5;
                break;
            case "rc":
                shapeType = 6;
                break;
            case "rp":
                shapeType = 7;
                break;
            case "sh":
                shapeType = 8;
                break;
            case "sr":
                shapeType = 9;
                break;
            case "st":
                shapeType = 10;
                break;
            case "tm":
                shapeType = 11;
                break;
            case "tr":
                shapeType = 12;
                break;
            default:
                shapeType = -1;
                break;
        }

        Content2 shape = null;
        switch (shapeType) {
            case 0:
                shape = EllipseParser.parse(reader, composition, d);
                break;
            case 1:
                shape = FillParser.parse(reader, composition);
                break;
            case 2:
                shape = GradientFillParser.parse(reader, composition);
                break;
            case 3:
                shape = GroupParser.parse(reader, composition);
                break;
            case 4:
                shape = GradientStrokeParser.parse(reader, composition);
                break;
            case 5:
                shape = MergePathsParser.parse(reader);
                composition.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            case 6:
                shape = RectangleParser.parse(reader, composition);
                break;
            case 7:
                shape = PolystarParser.parse(reader, composition);
                break;
            case 8:
                shape = ShapePathParser.parseShapePath(reader, composition);
                break;
            case 9:
                shape = StarParser.parse(reader, composition);
                break;
            case 10:
                shape = StrokeParser.parse(reader, composition);
                break;
            case 11:
                shape = TrimPathParser.parse(reader, composition);
                break;
            case 12:
                shape = TransformParser.parse(reader, composition);
                break;
            default:
                Logger.warning("Unknown shape type " + type);
                break;
        }

        while (reader.hasNext()) {
            reader.endArray();
        }

        reader.endObject();
        return shape;
    }
}
