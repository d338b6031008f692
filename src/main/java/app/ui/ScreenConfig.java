/*
 * Answers screen and theme questions from a held Context: a themed maximum height, layout and
 * target-SDK flags, half the display width, soft-key presence, a coarse size class and a spacing
 * dimension. Nothing is cached, and each call queries the Context anew.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ViewConfiguration;

public class ScreenConfig {
    public Context context;

    public ScreenConfig(Context context) {
        this.context = context;
    }

    public static ScreenConfig of(Context context) {
        return new ScreenConfig(context);
    }

    public int getMaxHeight() {
        int v;
        // The TypedArray is recycled before returning, and the height defaults to 0 when the
        // attribute is unset. A negative layout constant such as MATCH_PARENT survives the
        // Math.min cap.
        TypedArray a = context.obtainStyledAttributes(null, StyleAttrs.ATTRS, Themes.DEFAULT_STYLE, 0);
        v = a.getLayoutDimension(StyleAttrs.HEIGHT, 0);
        Resources res = context.getResources();
        if (!isWideLayout()) {
            v = Math.min(v, res.getDimensionPixelSize(Dimens.MAX_HEIGHT));
        }
        a.recycle();
        return v;
    }

    public boolean isLegacyTarget() {
        return context.getApplicationInfo().targetSdkVersion < 14;
    }

    public boolean isWideLayout() {
        return context.getResources().getBoolean(Bools.WIDE_LAYOUT);
    }

    public int getHalfWidth() {
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public boolean hasSoftKeys() {
        // From KitKat on, this reports true without checking. Earlier versions infer soft keys
        // from the lack of a hardware menu key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public int getScreenSizeClass() {
        final Configuration conf = context.getResources().getConfiguration();
        int width = conf.screenWidthDp;
        int height = conf.screenHeightDp;
        // Trace: 411 by 731 dp with smallest width 411 fails every test here, passes the next one
        // and gets 3. Width 320 gets 2, width 550 with height 800 gets 4, and any smallest width
        // over 600 gets 5.
        if (conf.smallestScreenWidthDp > 600 || width > 600 || width > 960 && height > 720
                || width > 720 && height > 960) {
            return 5;
        }
        if (width < 500 && (width <= 640 || height <= 480) && (width <= 480 || height <= 640)) {
            return (width >= 360) ? 3 : 2;
        }
        return 4;
    }

    public int getSpacing() {
        return context.getResources().getDimensionPixelSize(Dimens.SPACING);
    }
}
