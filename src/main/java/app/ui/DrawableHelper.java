package app.ui;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Sets the ripple hotspot bounds of HighlightableMenuButton's background, through {@link DrawableCompat}. */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    /** Sets the bounds of the drawable's hotspot (its ripple). */
    public static void setBounds(Drawable drawable, int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom);
    }
}
