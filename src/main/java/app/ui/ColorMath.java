package app.ui;

import androidx.core.graphics.ColorUtils;

/** {@link ColorUtils} of androidx core under the name the decompiled code uses. */
public final class ColorMath {
    private ColorMath() {
    }

    public static int setAlphaComponent(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
