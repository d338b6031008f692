package app.ui;

import android.content.Context;

/** {@link MaterialShapeDrawable} under its shrunk name: {@code final_} creates it with an elevation overlay. */
public final class ei0 extends MaterialShapeDrawable {

    public ei0(com.google.android.material.shape.MaterialShapeDrawable delegate) {
        super(delegate);
    }

    public static ei0 final_(Context context, float elevation) {
        return new ei0(com.google.android.material.shape.MaterialShapeDrawable.createWithElevationOverlay(context, elevation));
    }
}
