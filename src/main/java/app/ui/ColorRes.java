/*
 * Holds eight integer color resource identifiers as compile-time constants, so callers can refer
 * to them by name instead of raw value.
 */
package app.ui;

public final class ColorRes {

    public static final int COLOR_A = 2131099670;
    public static final int COLOR_B = 2131099653;
    public static final int COLOR_C = 2131099671;
    public static final int COLOR_D = 2131099667;
    public static final int COLOR_E = 2131099672;
    public static final int COLOR_F = 2131099654;
    public static final int COLOR_G = 2131099668;
    public static final int COLOR_H = 2131099669;
}
