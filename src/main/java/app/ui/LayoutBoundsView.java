/*
 * One method: place the view at float edges, given in left, top, right, bottom order.
 */
package app.ui;

/** A view that takes fractional bounds instead of being laid out in whole pixels. */
public interface LayoutBoundsView {
    void setBounds(float left, float top, float right, float bottom);
}
