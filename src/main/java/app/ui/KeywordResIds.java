/*
 * Holds fourteen int resource ids as public static final fields, each assigned exactly once below.
 */
package app.ui;

// Resource ids.
public final class KeywordResIds {

    public static final int STRING_7F13000E;

    public static final int STRING_7F13000A;

    public static final int STRING_7F13000F;

    public static final int STRING_7F130010;

    public static final int STRING_7F130011;

    public static final int STRING_7F130001;

    public static final int STRING_7F13000B;

    public static final int STRING_7F130015;

    public static final int STRING_7F130007;

    public static final int STRING_7F13000C;

    public static final int STRING_7F130006;

    public static final int STRING_7F130008;

    public static final int STRING_7F13000D;

    public static final int STRING_7F130009;

    static {
        // The values are assigned in this static block instead of in the declarations, so they are
        // not compile-time constants. Other classes read them at run time, and the first read runs
        // this block.
        STRING_7F130001 = 2131951617;
        STRING_7F13000B = 2131951627;
        STRING_7F130007 = 2131951623;
        STRING_7F130006 = 2131951622;
        STRING_7F130008 = 2131951624;
        STRING_7F13000C = 2131951628;
        STRING_7F13000D = 2131951629;
        STRING_7F130009 = 2131951625;
        STRING_7F13000E = 2131951630;
        STRING_7F13000A = 2131951626;
        STRING_7F13000F = 2131951631;
        STRING_7F130010 = 2131951632;
        STRING_7F130011 = 2131951633;
        STRING_7F130015 = 2131951637;
    }
}
