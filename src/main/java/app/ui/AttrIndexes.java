/*
 * Holds a table of thirteen attribute ids, attrIds, and two sets of int constants used as
 * positions in it. INDEX_0 to INDEX_12 each hold the number in their name, and the named constants
 * take their values from the card view library's styleable indices.
 */
package app.ui;

public final class AttrIndexes {
    /**
     * The INDEX constants are declared out of order. Each still holds the number in its name, so
     * together they cover positions 0 to 12 of the thirteen-entry attrIds.
     */
    public static final int INDEX_8 = 8;
    public static final int INDEX_4 = 4;
    public static final int INDEX_9 = 9;
    public static final int INDEX_10 = 10;
    public static final int INDEX_11 = 11;
    public static final int INDEX_5 = 5;
    public static final int INDEX_12 = 12;
    public static final int INDEX_1 = 1;
    public static final int INDEX_6 = 6;
    public static final int INDEX_0 = 0;
    /**
     * Reordering these entries changes which id each INDEX_n refers to.
     */
    public static final int[] attrIds = {16843071, 16843072, 2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724,
            2130968866, 2130968867, 2130968869, 2130968870, 2130968872};
    public static final int INDEX_2 = 2;
    public static final int INDEX_7 = 7;
    public static final int INDEX_3 = 3;

    // Indices into attrIds, named after the card view attributes they stand for.
    public static final int MIN_WIDTH = androidx.cardview.R.styleable.CardView_android_minWidth;
    /**
     * These values come from the library's generated styleable class, not from the INDEX_n
     * constants. Using them with attrIds therefore assumes that attrIds lists its ids in that
     * library's attribute order.
     */
    public static final int MIN_HEIGHT = androidx.cardview.R.styleable.CardView_android_minHeight;
    public static final int BACKGROUND_COLOR = androidx.cardview.R.styleable.CardView_cardBackgroundColor;
    public static final int CORNER_RADIUS = androidx.cardview.R.styleable.CardView_cardCornerRadius;
    public static final int ELEVATION = androidx.cardview.R.styleable.CardView_cardElevation;
    public static final int MAX_ELEVATION = androidx.cardview.R.styleable.CardView_cardMaxElevation;
    public static final int PREVENT_CORNER_OVERLAP = androidx.cardview.R.styleable.CardView_cardPreventCornerOverlap;
    public static final int USE_COMPAT_PADDING = androidx.cardview.R.styleable.CardView_cardUseCompatPadding;
    public static final int CONTENT_PADDING = androidx.cardview.R.styleable.CardView_contentPadding;
    public static final int CONTENT_PADDING_BOTTOM = androidx.cardview.R.styleable.CardView_contentPaddingBottom;
    public static final int CONTENT_PADDING_LEFT = androidx.cardview.R.styleable.CardView_contentPaddingLeft;
    public static final int CONTENT_PADDING_RIGHT = androidx.cardview.R.styleable.CardView_contentPaddingRight;
    public static final int CONTENT_PADDING_TOP = androidx.cardview.R.styleable.CardView_contentPaddingTop;
}
