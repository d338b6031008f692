package app.ui;

import androidx.core.graphics.ColorUtils;

/** Sets a colour's alpha for ThemeColorUtils, through androidx core's {@link ColorUtils}. */
public final class ColorMath {
    private ColorMath() {
    }

    public static int setAlphaComponent(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
