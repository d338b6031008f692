/*
 * Provides a single shared instance that loads drawables through AppCompatDrawableManager.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

/** Loads the drawables StyledAttributes reads, through {@link AppCompatDrawableManager}. */
public final class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();

    private DrawableManager() {
    }

    public static DrawableManager get() {
        return INSTANCE;
    }

    /** The drawable of {@code resId}, tinted as appcompat tints its own drawables. */
    public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
        // The drawable comes from AppCompatDrawableManager's process-wide instance.
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
