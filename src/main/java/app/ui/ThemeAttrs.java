/*
 * Holds cardview's cardViewStyle theme attribute id for default card styling.
 */
package app.ui;

/** Theme attributes of the card view. */
public final class ThemeAttrs {
    public static final int CARD_STYLE = androidx.cardview.R.attr.cardViewStyle;

    private ThemeAttrs() {
    }
}
