/*
 * Names three view layers: parent, obstruction and underlying.
 */
package app.ui;

public enum ViewLayer {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW
}
