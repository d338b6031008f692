/*
 * Names the cardview library's light and dark background colour resources so code can pick one by
 * theme; the class cannot be instantiated.
 */
package app.ui;

/** Default card background colours of the card view, for light and dark themes. */
public final class CardColors {
    public static final int LIGHT_BACKGROUND = androidx.cardview.R.color.cardview_light_background;
    public static final int DARK_BACKGROUND = androidx.cardview.R.color.cardview_dark_background;

    private CardColors() {
    }
}
