package app.ui;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** {@link AppCompatImageView} under the name the decompiled code uses. */
public class ThemedImageView extends AppCompatImageView {
    public ThemedImageView(Context context) {
        super(context);
    }
}
