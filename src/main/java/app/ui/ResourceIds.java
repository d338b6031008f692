/*
 * Groups four int constants with consecutive values and the default CardView style taken from the
 * androidx CardView library's R class.
 */
package app.ui;

public final class ResourceIds {
    public static final int RES_ID_ALPHA = 2131099723;
    public static final int RES_ID_BETA = 2131099724;
    public static final int RES_ID_GAMMA = 2131099725;
    public static final int RES_ID_DELTA = 2131099726;

    /** The card view's default style. */
    public static final int DEFAULT_CARD_STYLE = androidx.cardview.R.style.CardView;
}
