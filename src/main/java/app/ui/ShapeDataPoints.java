package app.ui;

/** The points of a shape written out as JSON. */
public class ShapeDataPoints {
}
