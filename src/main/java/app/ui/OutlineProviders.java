/*
 * The view's background supplies the outline, so a view with no background gets none.
 */
package app.ui;

import android.view.ViewOutlineProvider;

/** The outline a clipped view is given: that of its background. */
public final class OutlineProviders {
    public static final ViewOutlineProvider DEFAULT = ViewOutlineProvider.BACKGROUND;

    private OutlineProviders() {
    }
}
