/**
 * Stand-in for the GMS base library (not the real library): loads images (such as a player's
 * icon) into ImageViews. The stand-in loads the uri directly on the calling thread with
 * ImageView.setImageURI, which reads content, file and resource uris.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public final class ImageManager {

    private static ImageManager instance;

    private ImageManager() {
    }

    public static synchronized ImageManager create(Context context) {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    /** Shows the image at {@code uri} in {@code imageView}; a null uri clears it. */
    public void loadImage(ImageView imageView, Uri uri) {
        imageView.setImageURI(uri);
    }
}
