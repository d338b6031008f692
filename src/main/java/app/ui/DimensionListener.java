/*
 * Callback for width and height changes, each reporting a layout size and a workspace size.
 */
package app.ui;

public interface DimensionListener {
    public void onWidthChanged(int layoutWidth, int workspaceWidth);
    public void onHeightChanged(int layoutHeight, int workspaceHeight);
}
