/*
 * Static helper that passes a view's tooltip text to TooltipCompat, which also handles platform
 * versions that lack native tooltips.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/** Sets the tooltip of TabScrollView's tabs through {@link TooltipCompat}. */
public final class ViewAccessibility {
    private ViewAccessibility() {
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        TooltipCompat.setTooltipText(view, tooltipText);
    }
}
