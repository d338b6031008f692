/*
 * A PopupWindow that can be shown over its anchor instead of below it. The constructor reads the
 * overlap flag and the background from style attributes. Below API 21 the flag is kept in
 * overlapAnchor, and each showAsDropDown or update call subtracts the anchor's height from the
 * vertical offset. On newer levels the flag is handed to PopupCompat and offsets pass through
 * unchanged.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class AnchorPopupWindow extends PopupWindow {
    // Before API 21 the anchor overlap is emulated by shifting the vertical offset.
    public static final boolean SUPPORTS_OVERLAP = (Build.VERSION.SDK_INT < 21);
    /**
     * Read only when SUPPORTS_OVERLAP is true, and applyOverlapAnchor sets it only in that case.
     */
    public boolean overlapAnchor;

    public AnchorPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readStyleAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void readStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        StyledAttributes attributes = StyledAttributes.obtainWithDefaults(context, attrs, StyleAttrs.POPUP_WINDOW_STYLEABLE, defStyleAttr, defStyleRes);
        // The flag is applied only when the style defines it, so an absent attribute leaves the
        // current overlap setting as it is.
        if (attributes.hasValue(StyleAttrs.OVERLAP_ANCHOR)) {
            applyOverlapAnchor(attributes.getBoolean(StyleAttrs.OVERLAP_ANCHOR, false));
        }
        setBackgroundDrawable(attributes.getDrawable(StyleAttrs.POPUP_BACKGROUND));
        // Recycled only after every read, because the attributes must not be used after recycle.
        attributes.recycle();
    }

    public final void applyOverlapAnchor(boolean overlapAnchor) {
        if (SUPPORTS_OVERLAP) {
            this.overlapAnchor = overlapAnchor;
        } else {
            PopupCompat.setOverlapAnchor(this, overlapAnchor);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (SUPPORTS_OVERLAP && this.overlapAnchor) {
            // Moving up by the anchor height puts the popup's top at the anchor's top: with a 48
            // px anchor and yOff 0, the popup is shown at -48.
            yOff -= anchor.getHeight();
        }
        super.showAsDropDown(anchor, xOff, yOff);
    }

    @Override
    public void update(View anchor, int xOff, int yOff, int width, int height) {
        if (SUPPORTS_OVERLAP && this.overlapAnchor) {
            yOff -= anchor.getHeight();
        }
        super.update(anchor, xOff, yOff, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        if (SUPPORTS_OVERLAP && this.overlapAnchor) {
            yOff -= anchor.getHeight();
        }
        super.showAsDropDown(anchor, xOff, yOff, gravity);
    }
}
