/*
 * Scales the sheet background's corner radius as the bottom sheet moves. BottomSheetBehavior
 * reports slideOffset 0 when collapsed and 1 when expanded, so a 16 dp radius drops to 8 dp
 * halfway and to 0 when fully open.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MaterialShapeDrawable $drawable;
    public final float $radius;

    public SheetCallback(MaterialShapeDrawable drawable, float radius) {
        this.$drawable = drawable;
        this.$radius = radius;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        Preconditions2.checkNotNullParameter(view, Strings.getString(""));
        this.$drawable.setCornerSize(this.$radius * (1 - slideOffset));
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // State changes need no action, because the corners follow onSlide alone.
        Preconditions2.checkNotNullParameter(view, Strings.getString(""));
    }
}
