/*
 * Holds the appcompat radioButtonStyle id, a theme attribute rather than a style.
 */
package app.ui;

/** Appcompat theme attributes used as default widget styles. */
public final class ThemeAttrIds {
    public static final int RADIO_BUTTON_STYLE = androidx.appcompat.R.attr.radioButtonStyle;

    private ThemeAttrIds() {
    }
}
