/**
 * Stand-in for the AndroidX data-binding adapters library (not the real library): the
 * android:text adapter, which sets a TextView's text only when it really changed, so that the
 * cursor and any running input are not disturbed by a rebind with the same text.
 */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Only the android:text adapter is defined here; the AndroidX class also binds many other TextView
 * attributes and text-change listeners.
 */
public class TextViewBindingAdapter {

    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current) {
            return;
        }
        if (text == null || text.length() == 0) {
            if (current == null || current.length() == 0) {
                return;
            }
        } else if (text instanceof Spanned) {
            if (text.equals(current)) {
                return;
            }
        } else if (current != null && text.toString().contentEquals(current)) {
            return;
        }
        view.setText(text);
    }
}
