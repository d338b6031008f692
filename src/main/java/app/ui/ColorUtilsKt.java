/*
 * Looks up colour values from resource ids through ContextCompat. Both methods return the same
 * result, because resolveColor only delegates to getColor.
 */
package app.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour look-ups by resource id. */
public final class ColorUtilsKt {
    private ColorUtilsKt() {
    }

    public static int getColor(Context context, int colorRes) {
        // A null context fails this check before any resource is read.
        Preconditions2.checkNotNullParameter(context, Strings.text(""));
        return ContextCompat.getColor(context, colorRes);
    }

    /** The colour of a colour resource, as the context's theme resolves it. */
    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }
}
