/*
 * Theme lookups for AppCompat widgets: a theme check that only logs, and color resolution from
 * theme attributes. resolveColor and getColorStateList load a single attribute through the shared
 * TEMP_STATE_ARRAY and recycle the StyledAttributes afterwards. getDisabledColor builds on both,
 * preferring the disabled-state entry of a stateful list and otherwise scaling the color's alpha
 * by the theme's disabledAlpha.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public class ThemeColorUtils {

    /**
     * Gives each thread its own reusable TypedValue, created on the first getTypedValue call in
     * that thread.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_HOLDER = new ThreadLocal<>();

    public static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * One-slot array reused for single-attribute lookups; each lookup writes slot 0 just before
     * obtaining attributes.
     */
    public static final int[] TEMP_STATE_ARRAY = new int[1];

    public static TypedValue getTypedValue() {
        TypedValue typedValue = TYPED_VALUE_HOLDER.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            TYPED_VALUE_HOLDER.set(typedValue);
        }
        return typedValue;
    }

    public static void checkAppCompatTheme(View v, Context context) {
        TypedArray ta = context.obtainStyledAttributes(StyleAttrs.APP_COMPAT_THEME);
        final boolean failed;
        try {
            failed = !ta.hasValue(StyleAttrs.APP_COMPAT_THEME_MARKER);
        } finally {
            // Recycled in finally so the array is released even if hasValue throws.
            ta.recycle();
        }
        if (failed) {
            Log.e("ThemeUtils", "View " + v.getClass() + " is an AppCompat widget that can only"
                    + " be used with a Theme.AppCompat theme (or descendant).");
        }
    }

    public static int resolveColor(Context context, int attr) {
        TEMP_STATE_ARRAY[0] = attr;
        StyledAttributes a = StyledAttributes.obtain(context, null, TEMP_STATE_ARRAY);
        try {
            // Falls back to 0 when the attribute holds no color.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static int getDisabledColor(Context context, int colorAttr) {
        final ColorStateList csl = getColorStateList(context, colorAttr);
        if (csl != null && csl.isStateful()) {
            // If it's a stateful color state list, get the 'disabled' state color
            return csl.getColorForState(DISABLED_STATE_SET, csl.getDefaultColor());
        } else {
            // Otherwise, scale the color's alpha by the theme's disabled alpha
            final TypedValue value = getTypedValue();
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
            // Example: a resolved color with alpha 255 and a disabledAlpha of 0.5 gives
            // Math.round(127.5) = 128 as the new alpha.
            return modulateAlpha(context, colorAttr, value.getFloat());
        }
    }

    public static int modulateAlpha(Context context, int attr, float alpha) {
        int color = resolveColor(context, attr);
        // Only the alpha byte is replaced; the RGB channels stay as resolved.
        return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        TEMP_STATE_ARRAY[0] = resId;
        StyledAttributes a = StyledAttributes.obtain(context, null, TEMP_STATE_ARRAY);
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }
}
