/*
 * Theme attribute ids like this one are looked up in the current theme to find a default style.
 */
package app.ui;

/** Appcompat theme attributes used as default styles. */
public final class Themes {
    /** The action bar's default style attribute. */
    public static final int DEFAULT_STYLE = androidx.appcompat.R.attr.actionBarStyle;

    private Themes() {
    }
}
