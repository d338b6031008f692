/*
 * Names the sixteen positions 0 through 15 of SHAPE_IDS, so SHAPE_IDS[ATTR_x] gives the identifier
 * for that attribute.
 */
package app.ui;

public final class ShapeAttrs {

  public static final int ATTR_BREAK = 8;
  public static final int ATTR_CASE = 4;
  public static final int ATTR_CATCH = 9;
  public static final int ATTR_CLASS = 10;
  public static final int ATTR_CONST = 11;
  public static final int ATTR_ELSE = 5;
  public static final int ATTR_FINAL = 12;
  public static final int ATTR_FOR = 1;
  public static final int ATTR_GOTO = 6;
  public static final int ATTR_IF = 0;
  public static final int ATTR_NEW = 2;
  public static final int ATTR_SUPER = 13;
  public static final int ATTR_THIS = 7;
  public static final int ATTR_THROW = 14;
  public static final int ATTR_TRY = 3;
  public static final int ATTR_WHILE = 15;

  /**
   * The entries are in index order, and each index is claimed by exactly one ATTR constant, e.g.
   * ATTR_IF is 0 and ATTR_WHILE is 15.
   */
  public static final int[] SHAPE_IDS = new int[]{
      2130969262, 2130969263, 2130969264, 2130969265, 2130969266
      , 2130969267, 2130969268, 2130969269, 2130969270, 2130969271
      , 2130969272, 2130969273, 2130969274, 2130969275, 2130969276
      , 2130969277};
}
