/*
 * Wraps ImageViewCompat's tint getters and setters in static calls, so an image view's tint list
 * and tint mode are read and written through one class.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/** Reads and sets an image view's tint for ImageViewHelper, through {@link ImageViewCompat}. */
public final class ImageTints {
    private ImageTints() {
    }

    public static ColorStateList getTintList(ImageView view) {
        return ImageViewCompat.getImageTintList(view);
    }

    /**
     * Passes the list straight to ImageViewCompat for the view's image.
     */
    public static void setTintList(ImageView view, ColorStateList tintList) {
        ImageViewCompat.setImageTintList(view, tintList);
    }

    public static PorterDuff.Mode getTintMode(ImageView view) {
        return ImageViewCompat.getImageTintMode(view);
    }

    public static void setTintMode(ImageView view, PorterDuff.Mode mode) {
        ImageViewCompat.setImageTintMode(view, mode);
    }
}
