/*
 * Forwards font loading to ResourcesCompat, so callers get a typeface by resource id, style and
 * callback in one static call.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/** Loads the fonts StyledAttributes reads, through {@link ResourcesCompat}. */
public final class FontResources {
    private FontResources() {
    }

    /**
     * Hands the id, typed value, style and callback to ResourcesCompat unchanged and returns
     * whatever typeface it yields.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, LoadCallback callback) {
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }

    /** Told when an asynchronously loaded font is ready or has failed. */
    public abstract static class LoadCallback extends ResourcesCompat.FontCallback {
    }
}
