package app.ui;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeData;

public class ShapePathParser {
  public static JsonCodec.Options KEYS = JsonCodec.Options.of("nm", "ind", "ks", "hd");

  public static ShapePath parseShapePath(JsonCodec reader, LottieComposition composition)
      throws IOException {
    String name = null;
    int ind = 0;
    ShapeData shape = null;
    boolean hd = false;

    while (reader.hasNext()) {
      switch (reader.selectName(KEYS)) {
        case 0:
          name = reader.nextName();
          break;
        case 1:
          ind = reader.nextInt();
          break;
        case 2:
          shape = ShapeDataParser.parse(reader, composition);
          break;
        case 3:
          hd = reader.nextBoolean();
          break;
        default:
          reader.endArray();
      }
    }
    return new ShapePath(name, ind, shape, hd);
  }
}
