/*
 * Keeps the button-drawable tint of a CompoundButton and applies it through CompoundButtonCompat.
 * loadFromAttributes reads the button drawable, tint and tint mode from the view's styled
 * attributes and passes them to the setters. Each setter stores its value, raises a has-flag and
 * applies the value at once. The owning view should call onSetButtonDrawable after each new
 * drawable so that the stored tint is applied again.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.DrawableUtils;
import androidx.core.widget.CompoundButtonCompat;

/**
 * Button-drawable tint of a compound button (appcompat's compound-button helper is not public): the
 * appcompat attributes are read and the tint is handed to {@link CompoundButtonCompat}.
 */
public class CompoundButtonHelper {
    public final CompoundButton view;
    public ColorStateList buttonTintList;
    public PorterDuff.Mode buttonTintMode;
    /**
     * Once raised, neither flag is ever cleared, so a tint set at any time is applied again to
     * every later drawable.
     */
    public boolean hasButtonTint;
    public boolean hasButtonTintMode;

    public CompoundButtonHelper(CompoundButton view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The style falls back to defStyleAttr, and no default style resource is used because 0 is
        // passed.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                androidx.appcompat.R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            int buttonId = a.getResourceId(androidx.appcompat.R.styleable.CompoundButton_buttonCompat, 0);
            // A resource id of 0 means the attribute is absent, and then the drawable that is
            // already set stays in place.
            if (buttonId != 0) {
                view.setButtonDrawable(DrawableResources.getDrawable(view.getContext(), buttonId));
            }
            // The tint is only set when the attribute is present, so an unset attribute never
            // clears a tint given in code.
            if (a.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTint)) {
                setSupportButtonTintList(a.getColorStateList(androidx.appcompat.R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode)) {
                // A mode value that does not parse falls back to null.
                setSupportButtonTintMode(DrawableUtils.parseTintMode(
                        a.getInt(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // The TypedArray is recycled in finally, so it is returned even when a lookup throws.
            a.recycle();
        }
    }

    /** A new button drawable takes the tint set before. */
    public void onSetButtonDrawable() {
        if (hasButtonTint) {
            CompoundButtonCompat.setButtonTintList(view, buttonTintList);
        }
        if (hasButtonTintMode) {
            CompoundButtonCompat.setButtonTintMode(view, buttonTintMode);
        }
    }

    public void setSupportButtonTintList(ColorStateList tint) {
        buttonTintList = tint;
        hasButtonTint = true;
        CompoundButtonCompat.setButtonTintList(view, tint);
    }

    public ColorStateList getSupportButtonTintList() {
        return buttonTintList;
    }

    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        buttonTintMode = tintMode;
        hasButtonTintMode = true;
        CompoundButtonCompat.setButtonTintMode(view, tintMode);
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return buttonTintMode;
    }

    /** The platform already leaves room for the button drawable. */
    public int getCompoundPaddingLeft(int superValue) {
        return superValue;
    }
}
