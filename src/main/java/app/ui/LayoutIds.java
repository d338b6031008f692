/*
 * Holds a single integer layout identifier as a shared constant.
 */
package app.ui;

public final class LayoutIds {
    public static final int layoutId = 2130968725;
}
