/*
 * Gives the tab row a LinearLayoutCompat built from a context alone, with TabStripParams holding
 * each tab's width and height.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;

/** The row of tabs: appcompat's {@link LinearLayoutCompat}. */
public class TabStrip extends LinearLayoutCompat {
    public TabStrip(Context context) {
        super(context);
    }

    /** Layout parameters of one tab. */
    public static class TabStripParams extends LinearLayoutCompat.LayoutParams {
        public TabStripParams(int width, int height) {
            super(width, height);
        }
    }
}
