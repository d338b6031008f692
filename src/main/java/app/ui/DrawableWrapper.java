/*
 * Wraps another Drawable and forwards drawing, sizing, state, level, alpha, filters, tint, hotspot
 * and visibility to it. It also registers itself as the wrapped drawable's callback, so the inner
 * drawable's invalidate and schedule requests are passed up to whatever hosts this wrapper. Tint,
 * hotspot and auto-mirroring go through DrawableCompat so that they work on older platforms. Every
 * forwarding method dereferences the wrapped drawable without a check, so one must be set before
 * the wrapper is drawn, measured or given state.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    public Drawable wrappedDrawable;

    public DrawableWrapper(Drawable drawable) {
        // The constructor goes through the setter so that the callback is registered from the
        // start.
        this.setWrappedDrawable(drawable);
    }

    public Drawable getWrappedDrawable() {
        return this.wrappedDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        this.wrappedDrawable.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrappedDrawable.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        // This returns the inner drawable's current drawable and not the wrapper itself.
        return this.wrappedDrawable.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.wrappedDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.wrappedDrawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return this.wrappedDrawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return this.wrappedDrawable.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return this.wrappedDrawable.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return this.wrappedDrawable.getTransparentRegion();
    }

    public void setWrappedDrawable(Drawable wrappedDrawable) {
        if (this.wrappedDrawable != null) {
            // The old drawable is unhooked first, so its later invalidations no longer redraw this
            // wrapper.
            this.wrappedDrawable.setCallback((Callback)null);
        }

        this.wrappedDrawable = wrappedDrawable;
        // A null argument leaves the wrapper empty, and forwarding calls then throw until a
        // drawable is set.
        if (wrappedDrawable != null) {
            wrappedDrawable.setCallback(this);
        }

    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The wrapper invalidates itself rather than the inner drawable, because the host only
        // knows about the wrapper.
        this.invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.wrappedDrawable);
    }

    @Override
    public boolean isStateful() {
        return this.wrappedDrawable.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        this.wrappedDrawable.jumpToCurrentState();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Bounds are copied to the inner drawable on each change, so it always draws in the
        // wrapper's area.
        this.wrappedDrawable.setBounds(bounds);
    }

    @Override
    public boolean onLevelChange(int level) {
        // This returns whether the inner drawable's appearance changed with the level, which tells
        // the caller whether to redraw.
        return this.wrappedDrawable.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // The inner drawable's animation frames are scheduled through the wrapper's own callback,
        // since the host schedules only for the wrapper.
        this.scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        this.wrappedDrawable.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.wrappedDrawable, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.wrappedDrawable.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrappedDrawable.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        this.wrappedDrawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.wrappedDrawable.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] state) {
        return this.wrappedDrawable.setState(state);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(this.wrappedDrawable, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tintList) {
        DrawableCompat.setTintList(this.wrappedDrawable, tintList);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.wrappedDrawable, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The non-short-circuit | makes both sides always run. For example, if super reports no
        // change, the inner drawable still gets the new visibility, and true is returned if either
        // side changed.
        return super.setVisible(visible, restart) | this.wrappedDrawable.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        // Unscheduling mirrors scheduleDrawable, so a runnable posted through the wrapper is
        // removed through it as well.
        this.unscheduleSelf(what);
    }
}
