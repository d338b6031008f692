/*
 * Adds nothing to AppCompatTextView. Its three constructors mirror the standard view constructors,
 * so the view can be built in code or inflated from XML, with or without a default style.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** An {@link AppCompatTextView}: the tab titles of TabScrollView and the base of AutofitTextView. */
public class ThemedTextView extends AppCompatTextView {
    public ThemedTextView(Context context) {
        super(context);
    }

    public ThemedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
