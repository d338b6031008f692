package app.ui;

import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

/** {@link PopupWindowCompat} under the name the decompiled code uses. */
public final class PopupCompat {
    private PopupCompat() {
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        PopupWindowCompat.setOverlapAnchor(popupWindow, overlapAnchor);
    }
}
