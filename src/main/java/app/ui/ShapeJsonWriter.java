/*
 * Turns a shape's points into one JSON object, where closed says whether the path closes.
 */
package app.ui;

import org.json.JSONObject;

public interface ShapeJsonWriter {
  public JSONObject toJson(ShapeDataPoints shapeDataPoints, boolean closed);
}
