/*
 * Keeps a view's background tint list and tint mode and pushes whichever of them were set to
 * ViewCompat. The values come from the view's XML attributes or from the setters. The has-flags
 * record that a value was set, so an explicit null is still applied, while a value never set never
 * overrides the drawable's own. The owning view calls the onSetBackground hooks after each
 * background change, so the new drawable receives the stored tint.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.DrawableUtils;
import androidx.core.view.ViewCompat;

/**
 * Background tint of a view (appcompat's background helper is not public): the appcompat attributes are
 * read and the tint is handed to {@link ViewCompat}.
 */
public class BackgroundTintHelper {
    public final View view;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * Set once and never cleared, so after the first setter call the stored value, even null, is
     * reapplied on every background change.
     */
    public boolean hasTintList;
    public boolean hasTintMode;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr lets a theme style supply the tint; the default style resource 0 adds none.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                androidx.appcompat.R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        try {
            if (a.hasValue(androidx.appcompat.R.styleable.ViewBackgroundHelper_backgroundTint)) {
                setSupportBackgroundTintList(a.getColorStateList(androidx.appcompat.R.styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (a.hasValue(androidx.appcompat.R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                // A mode int of -1 or an unknown value parses to the null fallback, which is then
                // stored and applied as the mode.
                setSupportBackgroundTintMode(DrawableUtils.parseTintMode(
                        a.getInt(androidx.appcompat.R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even when a read throws.
            a.recycle();
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        tintList = tint;
        hasTintList = true;
        applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        return tintList;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        hasTintMode = true;
        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return tintMode;
    }

    public void applySupportBackgroundTint() {
        if (hasTintList) {
            ViewCompat.setBackgroundTintList(view, tintList);
        }
        if (hasTintMode) {
            ViewCompat.setBackgroundTintMode(view, tintMode);
        }
    }

    /** A background set from a resource keeps the tint set before. */
    public void onSetBackgroundResource(int resId) {
        applySupportBackgroundTint();
    }

    /** A background drawable set directly keeps the tint set before. */
    public void onSetBackgroundDrawable(Drawable background) {
        applySupportBackgroundTint();
    }
}
