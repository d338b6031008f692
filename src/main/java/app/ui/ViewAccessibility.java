package app.ui;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/** {@link TooltipCompat} under the name the decompiled code uses. */
public final class ViewAccessibility {
    private ViewAccessibility() {
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        TooltipCompat.setTooltipText(view, tooltipText);
    }
}
