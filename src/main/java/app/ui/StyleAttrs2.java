/*
 * Holds twelve attribute ids with one named index constant per array slot, so callers select an id
 * as attrIds[someIndex].
 */
package app.ui;

public final class StyleAttrs2 {

    // Attribute resource ids; the index constants below point into this array.
    public static final int[] attrIds = {
        16842948, 16842987, 16842993, 2130969017,
        2130969018, 2130969019, 2130969020, 2130969021,
        2130969168, 2130969479, 2130969529, 2130969540
    };

    /**
     * Indexes run 0 to 11 in array order; for example, attrIds[classIndex] is the eleventh entry.
     * When editing either the array or the constants, keep them in step.
     */
    public static final int ifIndex = 0;
    public static final int forIndex = 1;
    public static final int newIndex = 2;
    public static final int tryIndex = 3;
    public static final int caseIndex = 4;
    public static final int elseIndex = 5;
    public static final int gotoIndex = 6;
    public static final int thisIndex = 7;
    public static final int breakIndex = 8;
    public static final int catchIndex = 9;
    public static final int classIndex = 10;
    public static final int constIndex = 11;

}
