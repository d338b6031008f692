/*
 * An image button that is clickable, focusable, visible and enabled from construction and tells
 * accessibility services it can open a popup. On each layout it records where its image's center
 * falls in view coordinates. It also spreads the background's touch hotspot over the whole view.
 */
package com.vallavio.game.twentyfortyenght.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;

public class HighlightableMenuButton extends AppCompatImageView {
    /**
     * Two-element x, y buffer that is reused across layouts and overwritten only when both an
     * image and a background are set.
     */
    public final float[] centerPoint;

    public HighlightableMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPoint = new float[2];
        setClickable(true);
        setFocusable(true);
        setVisibility(View.VISIBLE);
        setEnabled(true);
    }

    @Override
    public boolean performClick() {
        // The click sound is played only when super.performClick reports that no listener handled
        // the click; either way the click is reported as handled.
        if (!super.performClick()) {
            playSoundEffect(0);
        }
        return true;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);

        // setCanOpenPopup exists only from API 19, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            info.setCanOpenPopup(true);
        }
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        Drawable background = getBackground();
        if (!(drawable == null || background == null)) {
            float[] point = centerPoint;
            point[0] = (float) drawable.getBounds().centerX();
            point[1] = (float) drawable.getBounds().centerY();
            // mapPoints rewrites the array in place, turning the drawable-space center into
            // view-space coordinates after the image's scale and translation.
            getImageMatrix().mapPoints(point);
            DrawableCompat.setHotspotBounds(background, 0, 0, getWidth(), getHeight());
        }
        return changed;
    }
}
