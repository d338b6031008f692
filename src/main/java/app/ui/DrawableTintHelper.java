/*
 * Turns a TintInfo into a PorterDuff colour filter on a drawable, or removes the filter when the
 * info holds no tint.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.ResourceManagerInternal;

/** Applies a {@link TintInfo} to a drawable as a colour filter, the way appcompat tints its drawables. */
public final class DrawableTintHelper {
    private static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private DrawableTintHelper() {
    }

    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        if (DrawableUtils.canSafelyMutateDrawable(drawable) && drawable.mutate() != drawable) {
            // A mutate that hands back another drawable cannot be tinted in place.
            return;
        }
        // When only a list is set, the mode is SRC_IN. For example, hasTintList true with
        // hasTintMode false uses SRC_IN with the list's colour for the given state, and 0 if no
        // state matches.
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList tintList = tint.hasTintList ? tint.tintList : null;
            PorterDuff.Mode tintMode = tint.hasTintMode ? tint.tintMode : DEFAULT_MODE;
            // A mode without a list gives a null tintList, so the filter is set to null.
            drawable.setColorFilter(tintList == null || tintMode == null ? null
                    : ResourceManagerInternal.getPorterDuffColorFilter(tintList.getColorForState(state, 0), tintMode));
        } else {
            // With neither flag set, any earlier filter is cleared, so an empty TintInfo removes
            // the old tint.
            drawable.clearColorFilter();
        }
    }
}
