/*
 * Gives a text view emoji hooks that change nothing. Loading attributes and all-caps are no-ops,
 * filters come back as given, and only the enabled flag is stored and later visible in the field.
 */
package app.ui;

import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Emoji support of a text view. No emoji library is on the class path, so text and filters pass through
 * unchanged; the enabled flag is kept.
 */
public class EmojiTextViewHelper {
    public final TextView view;
    public boolean enabled = true;

    public EmojiTextViewHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }

    public void setAllCaps(boolean allCaps) {
    }

    /**
     * Returns the very array it was given, null included, so callers see their own filters
     * unchanged.
     */
    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
