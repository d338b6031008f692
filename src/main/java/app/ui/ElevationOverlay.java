package app.ui;

import android.content.Context;

import com.google.android.material.elevation.ElevationOverlayProvider;

/** Material's {@link ElevationOverlayProvider}; {@code getSurfaceColor} is the theme's surface colour. */
public final class ElevationOverlay extends ElevationOverlayProvider {

    public ElevationOverlay(Context context) {
        super(context);
    }

    public final int getSurfaceColor() {
        return getThemeSurfaceColor();
    }
}
