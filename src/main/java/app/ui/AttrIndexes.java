package app.ui;

public final class AttrIndexes {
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
    public static final int[] attrIds = {16843071, 16843072, 2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724,
            2130968866, 2130968867, 2130968869, 2130968870, 2130968872};
    public static final int INDEX_2 = 2;
    public static final int INDEX_7 = 7;
    public static final int INDEX_3 = 3;
}
