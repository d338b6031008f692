package app.ui;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/** AndroidX {@link ImageViewCompat} under its shrunk name: {@code for_} tints the image. */
public final class le {
    private le() {
    }

    public static void for_(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
