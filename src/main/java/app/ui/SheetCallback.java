package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ei0 $drawable;
    public final float $radius;

    public SheetCallback(ei0 drawable, float radius) {
        this.$drawable = drawable;
        this.$radius = radius;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        Preconditions2.checkNotNullParameter(view, Strings.getString(""));
        this.$drawable.k(this.$radius * (1 - slideOffset));
    }

    @Override
    public void onStateChanged(View view, int newState) {
        Preconditions2.checkNotNullParameter(view, Strings.getString(""));
    }
}
