/*
 * Lets the support library choose how to set the overlap flag for each API level, because
 * PopupWindow itself has setOverlapAnchor only from API 23.
 */
package app.ui;

import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

/** Sets AnchorPopupWindow's anchor overlap through {@link PopupWindowCompat}. */
public final class PopupCompat {
    private PopupCompat() {
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        PopupWindowCompat.setOverlapAnchor(popupWindow, overlapAnchor);
    }
}
