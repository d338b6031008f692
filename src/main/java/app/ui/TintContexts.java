package app.ui;

import android.content.Context;

import androidx.appcompat.widget.TintContextWrapper;

/** {@link TintContextWrapper} under the name the decompiled code uses. */
public final class TintContexts {
    private TintContexts() {
    }

    public static Context wrap(Context context) {
        return TintContextWrapper.wrap(context);
    }
}
