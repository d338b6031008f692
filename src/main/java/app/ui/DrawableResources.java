/*
 * Loads drawables and colour state lists through AppCompatResources, which resolves them against
 * the given context.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads drawables and colour lists for the app's views and view helpers, through {@link AppCompatResources}. */
public final class DrawableResources {
    private DrawableResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Using AppCompatResources means a resource id of a vector drawable can be loaded on older
        // platforms.
        return AppCompatResources.getDrawable(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
