/*
 * Exposes appcompat stacked-tab dimension resource ids and a dp-to-pixel helper. The two constants
 * are R.dimen ids and not sizes, so they have to be resolved through Resources before they are
 * used as pixels.
 */
package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Dimensions: the action-bar tab sizes {@link ScreenConfig} reads from appcompat, and the dp-to-pixel
 * conversion of the app's fragments.
 */
public final class Dimens {
    /** Largest height of the stacked tab bar. */
    public static final int MAX_HEIGHT = androidx.appcompat.R.dimen.abc_action_bar_stacked_max_height;
    /** Largest width of one stacked tab. */
    public static final int SPACING = androidx.appcompat.R.dimen.abc_action_bar_stacked_tab_max_width;

    private Dimens() {
    }

    /** Pixels of {@code dp} density-independent pixels on the fragment's display. */
    public static int dpToPx(Fragment fragment, int dp) {
        // The conversion is done entirely by ViewUtils.fragmentDpToPx.
        return ViewUtils.fragmentDpToPx(fragment, dp);
    }
}
