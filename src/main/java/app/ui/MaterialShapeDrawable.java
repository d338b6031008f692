package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Material's {@code MaterialShapeDrawable} under the names the challenge screens use: a drawable that draws
 * the Material one it holds, with {@code setTranslationX}/{@code k} for the corner size and {@code n} for
 * the fill colour, and its shape as a {@link ShapeAppearanceModel}.
 */
public class MaterialShapeDrawable extends Drawable implements Drawable.Callback {
    public final com.google.android.material.shape.MaterialShapeDrawable delegate;

    public MaterialShapeDrawable(com.google.android.material.shape.MaterialShapeDrawable delegate) {
        this.delegate = delegate;
        delegate.setCallback(this);
    }

    /** A drawable filled with the theme's surface colour, lightened by elevation in a dark theme. */
    public static MaterialShapeDrawable createWithElevationOverlay(Context context) {
        return new MaterialShapeDrawable(
                com.google.android.material.shape.MaterialShapeDrawable.createWithElevationOverlay(context));
    }

    public static MaterialShapeDrawable create(Context context) {
        return createWithElevationOverlay(context);
    }

    public final ShapeAppearanceModel getShapeAppearanceModel() {
        return new ShapeAppearanceModel(delegate.getShapeAppearanceModel());
    }

    public final void setShapeAppearanceModel(ShapeAppearanceModel model) {
        delegate.setShapeAppearanceModel(model.model);
    }

    public final ColorStateList getFillColor() {
        return delegate.getFillColor();
    }

    public final void setFillColor(ColorStateList color) {
        delegate.setFillColor(color);
    }

    /** Sets every corner to this size. */
    public final void setTranslationX(float cornerSize) {
        delegate.setCornerSize(cornerSize);
    }

    /** Sets every corner to this size. */
    public final void k(float cornerSize) {
        delegate.setCornerSize(cornerSize);
    }

    /** Sets the fill colour. */
    public final void n(ColorStateList color) {
        delegate.setFillColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        delegate.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        delegate.setBounds(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        delegate.getOutline(outline);
    }

    @Override
    public boolean isStateful() {
        return delegate.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return delegate.setState(state);
    }

    @Override
    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return delegate.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return delegate.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
