/*
 * Gives every grid cell the same inset, half of 6 dp, on each side, so neighbouring cells sit
 * about 6 dp apart and the outer cells about 3 dp from the edge. The size is converted using the
 * list passed to the constructor, not the one passed to getItemOffsets.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView $recyclerView;

    public SpacingDecoration(RecyclerView recyclerView) {
        this.$recyclerView = recyclerView;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Preconditions2.checkNotNullParameter(rect, Strings.getString(""));
        Preconditions2.checkNotNullParameter(view, Strings.getString(""));
        Preconditions2.checkNotNullParameter(recyclerView, Strings.getString(""));
        Preconditions2.checkNotNullParameter(state, Strings.getString(""));
        // Integer division rounds down, so an odd pixel count such as 13 gives 6 px per side.
        int viewDpToPx = ViewUtils.viewDpToPx(this.$recyclerView, 6) / 2;
        rect.left = viewDpToPx;
        rect.right = viewDpToPx;
        rect.top = viewDpToPx;
        rect.bottom = viewDpToPx;
    }
}
