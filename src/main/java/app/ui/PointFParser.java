package app.ui;

import android.graphics.PointF;

import java.io.IOException;

/**
 * Parses PointF.
 */
public class PointFParser implements ValueParser<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  @Override
  public PointF parse(JsonCodec reader, float scale) throws IOException {
    return PointFParserUtils.parse(reader, scale);
  }
}
