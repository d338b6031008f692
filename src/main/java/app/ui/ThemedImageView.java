/*
 * Adds nothing to AppCompatImageView; it only offers a constructor that takes the context alone.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** An {@link AppCompatImageView}: the icon of TabScrollView's tabs. */
public class ThemedImageView extends AppCompatImageView {
    public ThemedImageView(Context context) {
        super(context);
    }
}
