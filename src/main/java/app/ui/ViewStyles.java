/*
 * Static helpers that pass layout and attribute-inspection calls through to ViewCompat, so callers
 * get one entry point on every platform version.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

/** The {@link ViewCompat} calls the app's fragments and view helpers make. */
public final class ViewStyles {
    private ViewStyles() {
    }

    /**
     * True once the view has been through at least one layout since it was last attached to a
     * window.
     */
    public static boolean isLaidOut(View view) {
        return ViewCompat.isLaidOut(view);
    }

    /**
     * Records which attributes and styles produced the view's values, for layout inspection.
     * ViewCompat does nothing on platform versions that have no such call.
     */
    public static void saveAttributeDataForStyleable(View view, Context context, int[] styleable, AttributeSet attrs,
            TypedArray t, int defStyleAttr, int defStyleRes) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, t, defStyleAttr, defStyleRes);
    }

    /** Same as {@link #saveAttributeDataForStyleable}. */
    public static void saveAttributes(View view, Context context, int[] styleable, AttributeSet attrs,
            TypedArray t, int defStyleAttr, int defStyleRes) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, t, defStyleAttr, defStyleRes);
    }
}
