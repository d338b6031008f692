/*
 * Forwards a bound text to the data-binding TextViewBindingAdapter, which writes it into the given
 * TextView.
 */
package app.ui;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The data-binding adapter that writes a bound text into a TextView. */
public final class TextViewBinder {
    private TextViewBinder() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
