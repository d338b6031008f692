/*
 * Tint helpers: wrapForTint nudges a vector drawable's state on API 21 only, and parseTintMode
 * forwards to appcompat's DrawableUtils.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;

import androidx.appcompat.widget.DrawableUtils;

/** Tint helpers for the image and checked text view helpers, partly from appcompat's {@link DrawableUtils}. */
public final class TextUtilsCompat {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private static final int[] EMPTY_STATE_SET = new int[0];

    private TextUtilsCompat() {
    }

    /**
     * Prepares a drawable for tinting. Only API 21 needs a fix: a vector drawable there picks up its tint
     * once its state has changed.
     */
    public static void wrapForTint(Drawable drawable) {
        if (Build.VERSION.SDK_INT == 21 && drawable instanceof VectorDrawable) {
            // The current state is kept so it can be put back after the change.
            int[] state = drawable.getState();
            // Switching to a set that differs from the current one forces a real state change: an
            // empty state goes to checked, and any other state goes to empty.
            if (state == null || state.length == 0) {
                drawable.setState(CHECKED_STATE_SET);
            } else {
                drawable.setState(EMPTY_STATE_SET);
            }
            // Restoring the saved state leaves the drawable as it was, with its tint now picked
            // up.
            drawable.setState(state);
        }
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
