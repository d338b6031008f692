/*
 * Gives one appcompat boolean resource id a name of its own; the class cannot be instantiated.
 */
package app.ui;

/** Appcompat boolean resources. */
public final class Bools {
    /** Whether action-bar tabs are embedded in the bar (wide screens). */
    public static final int WIDE_LAYOUT = androidx.appcompat.R.bool.abc_action_bar_embed_tabs;

    private Bools() {
    }
}
