/*
 * Supplies a view outline shaped as a rounded rectangle that covers the whole view, with a corner
 * radius from ViewUtils.viewDpToFloat for 13, measured against the held frame.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    public final RoundCornerFrame frame;

    public CircleOutlineProvider(RoundCornerFrame frame) {
        this.frame = frame;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ViewUtils.viewDpToFloat(this.frame, 13));
    }
}
