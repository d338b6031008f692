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
 * shadow. The {@link BadgeStyler} methods map as: attach = compat padding changed, apply = update padding,
 * clearState = corner overlap changed, setWidth/getPadding = radius, setHeight/getCornerRadius =
 * elevation, setOffset/getOffset = largest elevation, getHeight = minimum width, getWidth = minimum height.
 */
public class BaseCardRenderer implements BadgeStyler {

    /** Sets the painter of the rounded rectangles: a path of arcs and lines. */
    public void initialize() {
        ShadowRoundRectDrawable.roundRectPainter = new ShadowRoundRectDrawable.RoundRectPainter() {
            @Override
            public void paintRoundRect(Canvas canvas, RectF rect, float radius, Paint paint) {
                Path path = new Path();
                path.addRoundRect(rect, radius, radius, Path.Direction.CW);
                canvas.drawPath(path, paint);
            }
        };
    }

    public ShadowRoundRectDrawable getDrawable(BadgeTarget target) {
        return (ShadowRoundRectDrawable) target.getCardBackground();
    }

    @Override
    public void reset() {
        initialize();
    }

    @Override
    public void initialize(BadgeTarget target, Context context, ColorStateList color, float radius, float elevation, float maxElevation) {
        ShadowRoundRectDrawable background = new ShadowRoundRectDrawable(color, radius, elevation, maxElevation);
        background.setAddPaddingForCorners(target.getPreventCornerOverlap());
        target.setBackground(background);
        apply(target);
    }

    @Override
    public void apply(BadgeTarget target) {
        Rect shadowPadding = new Rect();
        getDrawable(target).getMaxShadowAndCornerPadding(shadowPadding);
        target.setMinWidthHeight((int) Math.ceil(getHeight(target)), (int) Math.ceil(getWidth(target)));
        target.setPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    /** The shadow room is always kept here, so compat padding changes nothing. */
    @Override
    public void attach(BadgeTarget target) {
    }

    @Override
    public void clearState(BadgeTarget target) {
        getDrawable(target).setAddPaddingForCorners(target.getPreventCornerOverlap());
        apply(target);
    }

    @Override
    public void setColor(BadgeTarget target, ColorStateList color) {
        getDrawable(target).setColor(color);
    }

    @Override
    public ColorStateList getColor(BadgeTarget target) {
        return getDrawable(target).getColor();
    }

    @Override
    public void setWidth(BadgeTarget target, float radius) {
        getDrawable(target).setCornerRadius(radius);
        apply(target);
    }

    @Override
    public float getPadding(BadgeTarget target) {
        return getDrawable(target).getCornerRadius();
    }

    @Override
    public void setHeight(BadgeTarget target, float elevation) {
        getDrawable(target).setShadowSize(elevation);
    }

    @Override
    public float getCornerRadius(BadgeTarget target) {
        return getDrawable(target).getShadowSize();
    }

    @Override
    public void setOffset(BadgeTarget target, float maxElevation) {
        getDrawable(target).setMaxShadowSize(maxElevation);
        apply(target);
    }

    @Override
    public float getOffset(BadgeTarget target) {
        return getDrawable(target).getMaxShadowSize();
    }

    @Override
    public float getHeight(BadgeTarget target) {
        return getDrawable(target).getMinWidth();
    }

    @Override
    public float getWidth(BadgeTarget target) {
        return getDrawable(target).getMinHeight();
    }
}
