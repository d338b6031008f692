package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

import androidx.core.widget.CheckedTextViewCompat;

/** The check-mark drawable and its tint, through {@link CheckedTextViewCompat}, for CheckedTextViewHelper. */
public final class CheckMarkDrawables {
    private CheckMarkDrawables() {
    }

    public static Drawable getCheckMarkDrawable(CheckedTextView view) {
        return CheckedTextViewCompat.getCheckMarkDrawable(view);
    }

    public static void setCheckMarkTintList(CheckedTextView view, ColorStateList tint) {
        CheckedTextViewCompat.setCheckMarkTintList(view, tint);
    }

    public static void setCheckMarkTintMode(CheckedTextView view, PorterDuff.Mode tintMode) {
        CheckedTextViewCompat.setCheckMarkTintMode(view, tintMode);
    }
}
