/*
 * The card-side contract that a CardViewImpl works through: the implementation reads the
 * compat-padding and corner-overlap flags, installs the background drawable, and pushes the
 * minimum size and shadow padding back to the card.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

/** What a {@link CardViewImpl} needs of the card it draws: its view, background and padding. */
public interface CardViewDelegate {
    void setCardBackground(Drawable drawable);

    Drawable getCardBackground();

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    /** Raises the card's minimum size to at least width by height. */
    void setMinWidthHeight(int width, int height);

    /** Sets the padding the card drawing needs; the card adds its content padding. */
    void setShadowPadding(int left, int top, int right, int bottom);

    /**
     * The real view, for anything the implementation needs beyond these calls.
     */
    View getCardView();
}
