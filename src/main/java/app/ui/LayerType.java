/*
 * Two constants only, so a switch over it covers linear and radial.
 */
package app.ui;

/** The kind of a gradient. */
public enum LayerType {
    LINEAR, RADIAL
}
