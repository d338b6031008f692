package app.ui;

import org.json.JSONObject;

public interface JsonConverter2 {
  public JSONObject toJson(ShapeDataPoints shapeDataPoints, boolean closed);
}
