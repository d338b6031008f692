package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** {@link AppCompatSpinner} under the name the decompiled code uses. */
public class ThemedSpinner extends AppCompatSpinner {
    public ThemedSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
