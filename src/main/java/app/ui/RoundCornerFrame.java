/*
 * Only the Context constructor exists, so instances are made in code; XML inflation calls the
 * (Context, AttributeSet) constructor instead.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** The rounded, clipped frame of a challenge level's badge; its outline comes from {@link CircleOutlineProvider}. */
public final class RoundCornerFrame extends FrameLayout {

    public RoundCornerFrame(Context context) {
        super(context);
    }
}
