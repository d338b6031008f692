/*
 * Reads a text view's compound-drawable tint and tint mode from appcompat's text view attributes
 * and pushes them to the view through TextViewCompat. loadFromAttributes reads the values and then
 * applies them. applyCompoundDrawablesTints can be called again later to reapply the stored
 * fields.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.DrawableUtils;
import androidx.core.widget.TextViewCompat;

/**
 * Compound-drawable tint of a text view (appcompat's text helper is not public): the appcompat attributes
 * are read and the tint is handed to {@link TextViewCompat}.
 */
public class TextHelper {
    public final TextView view;
    public ColorStateList drawableTint;
    public PorterDuff.Mode drawableTintMode;

    public TextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            // Each value is read only when the attributes set it; otherwise a tint stored earlier
            // stays in place.
            if (a.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_drawableTint)) {
                drawableTint = a.getColorStateList(androidx.appcompat.R.styleable.AppCompatTextView_drawableTint);
            }
            if (a.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_drawableTintMode)) {
                // An unknown mode value parses to the null default, so the mode stays unset and is
                // not applied.
                drawableTintMode = DrawableUtils.parseTintMode(
                        a.getInt(androidx.appcompat.R.styleable.AppCompatTextView_drawableTintMode, -1), null);
            }
        } finally {
            // The typed array is recycled in finally, so it is returned even when reading throws.
            a.recycle();
        }
        applyCompoundDrawablesTints();
    }

    public void applyCompoundDrawablesTints() {
        // Null fields are skipped, so the view keeps its own tint for anything that was never set.
        if (drawableTint != null) {
            TextViewCompat.setCompoundDrawableTintList(view, drawableTint);
        }
        if (drawableTintMode != null) {
            TextViewCompat.setCompoundDrawableTintMode(view, drawableTintMode);
        }
    }
}
