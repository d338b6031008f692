/*
 * Implements CardViewImpl by keeping every card property in the view's ShadowRoundRectDrawable
 * background and reading it back through getDrawable, so initialize must run before any other
 * call. Changes that alter the reserved space (radius, maximum elevation, the corner-overlap flag)
 * recompute padding and minimum size. Color and the current elevation only change the drawable.
 * Subclasses override parts of this flow for other platforms.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws a {@link CardView} through a {@link ShadowRoundRectDrawable} background that keeps room for the
 * shadow: the radius is the drawable's corner radius, the elevation its shadow size.
 */
public class BaseCardRenderer implements CardViewImpl {

    /** Sets the painter of the rounded rectangles: a path of arcs and lines. */
    @Override
    public void initStatic() {
        // Replaces a static painter shared by every ShadowRoundRectDrawable, so the last
        // initStatic call applies to all cards.
        ShadowRoundRectDrawable.roundRectPainter = new ShadowRoundRectDrawable.RoundRectPainter() {
            @Override
            public void paintRoundRect(Canvas canvas, RectF rect, float radius, Paint paint) {
                Path path = new Path();
                path.addRoundRect(rect, radius, radius, Path.Direction.CW);
                canvas.drawPath(path, paint);
            }
        };
    }

    public ShadowRoundRectDrawable getDrawable(CardViewDelegate target) {
        // Throws ClassCastException if the card background has been replaced by another drawable
        // type.
        return (ShadowRoundRectDrawable) target.getCardBackground();
    }

    @Override
    public void initialize(CardViewDelegate target, Context context, ColorStateList color, float radius, float elevation, float maxElevation) {
        ShadowRoundRectDrawable background = new ShadowRoundRectDrawable(color, radius, elevation, maxElevation);
        // The corner flag is set before updatePadding, so the first padding already includes
        // corner room.
        background.setAddPaddingForCorners(target.getPreventCornerOverlap());
        target.setCardBackground(background);
        updatePadding(target);
    }

    @Override
    public void updatePadding(CardViewDelegate target) {
        Rect shadowPadding = new Rect();
        // Fills the rect from the maximum shadow size, not the current one, so the padding stays
        // fixed while elevation varies up to the maximum.
        getDrawable(target).getMaxShadowAndCornerPadding(shadowPadding);
        // Minimum sizes are rounded up, e.g. 20.4 becomes 21 pixels.
        target.setMinWidthHeight((int) Math.ceil(getMinWidth(target)), (int) Math.ceil(getMinHeight(target)));
        target.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    /** The shadow room is always kept here, so compat padding changes nothing. */
    @Override
    public void onCompatPaddingChanged(CardViewDelegate target) {
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegate target) {
        getDrawable(target).setAddPaddingForCorners(target.getPreventCornerOverlap());
        updatePadding(target);
    }

    @Override
    public void setBackgroundColor(CardViewDelegate target, ColorStateList color) {
        getDrawable(target).setColor(color);
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate target) {
        return getDrawable(target).getColor();
    }

    @Override
    public void setRadius(CardViewDelegate target, float radius) {
        getDrawable(target).setCornerRadius(radius);
        // The corner radius feeds the corner padding and the minimum size, so both are recomputed.
        updatePadding(target);
    }

    @Override
    public float getRadius(CardViewDelegate target) {
        return getDrawable(target).getCornerRadius();
    }

    @Override
    public void setElevation(CardViewDelegate target, float elevation) {
        // Only the drawn shadow changes, and padding follows the maximum elevation, so
        // updatePadding is not needed here.
        getDrawable(target).setShadowSize(elevation);
    }

    @Override
    public float getElevation(CardViewDelegate target) {
        return getDrawable(target).getShadowSize();
    }

    @Override
    public void setMaxElevation(CardViewDelegate target, float maxElevation) {
        getDrawable(target).setMaxShadowSize(maxElevation);
        // A larger maximum enlarges the reserved shadow padding, so padding is recomputed.
        updatePadding(target);
    }

    @Override
    public float getMaxElevation(CardViewDelegate target) {
        return getDrawable(target).getMaxShadowSize();
    }

    @Override
    public float getMinWidth(CardViewDelegate target) {
        return getDrawable(target).getMinWidth();
    }

    @Override
    public float getMinHeight(CardViewDelegate target) {
        return getDrawable(target).getMinHeight();
    }
}
