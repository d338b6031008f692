/*
 * A linear layout that paints the theme's selectable-item background on top of its children. Every
 * state change, touch hotspot, size change and state jump the layout receives is passed on to that
 * drawable, so its highlight tracks the layout.
 */
package com.vallavio.game.twentyfortyenght.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SelectableLinearLayout extends LinearLayout {

    public final Drawable selectableBackground;

    public SelectableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The theme must supply this attribute, because the drawable is used below with no null
        // check; index 0 is its slot in the one-element array.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        this.selectableBackground = typedArray.getDrawable(0);
        // Together with verifyDrawable, this lets the drawable's own animations invalidate and
        // redraw the layout.
        this.selectableBackground.setCallback(this);
        typedArray.recycle();
    }

    public void draw(Canvas canvas) {
        // Drawn after super.draw, which paints the children, so the highlight sits on top of them.
        super.draw(canvas);
        this.selectableBackground.draw(canvas);
    }

    @TargetApi(21)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        this.selectableBackground.setHotspot(x, y);
    }

    public void drawableStateChanged() {
        super.drawableStateChanged();
        this.selectableBackground.setState(getDrawableState());
        invalidate();
    }

    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.selectableBackground.jumpToCurrentState();
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds follow the layout's full size, so the highlight always covers the whole layout.
        this.selectableBackground.setBounds(0, 0, w, h);
    }

    public boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == this.selectableBackground;
    }
}
