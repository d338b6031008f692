/*
 * Passes a context through appcompat's TintContextWrapper, which may return a wrapping context so
 * that drawables loaded through it can be tinted.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.TintContextWrapper;

/** Wraps CompatRadioButton's context so its drawables are tinted, through {@link TintContextWrapper}. */
public final class TintContexts {
    private TintContexts() {
    }

    public static Context wrap(Context context) {
        return TintContextWrapper.wrap(context);
    }
}
