/*
 * Adds nothing to AppCompatSpinner; its one constructor passes the context, attributes and default
 * style attribute straight through.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** An {@link AppCompatSpinner}: the drop-down TabScrollView shows when its tabs do not fit. */
public class ThemedSpinner extends AppCompatSpinner {
    public ThemedSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
