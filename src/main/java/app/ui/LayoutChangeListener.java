/*
 * Delays setting the bottom sheet's peek height in ChallengeListFragment until the list has been
 * laid out and its measured heights are valid. It is registered on the list and removes itself on
 * its first layout change, so it sets the peek height once.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final BottomSheetBehavior $behavior;
    public final ChallengeListFragment $this_onViewCreated;
    public final View $view;

    public LayoutChangeListener(BottomSheetBehavior bottomSheetBehavior, ChallengeListFragment challengeListFragment, View view) {
        this.$behavior = bottomSheetBehavior;
        this.$this_onViewCreated = challengeListFragment;
        this.$view = view;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Preconditions2.checkParameterIsNotNull(view, Strings.getString(""));
        // Removing the listener first keeps later layouts from resetting the peek height.
        view.removeOnLayoutChangeListener(this);
        BottomSheetBehavior bottomSheetBehavior = this.$behavior;
        View root = ChallengeListFragment.getBinding(this.$this_onViewCreated).getRoot();
        Preconditions2.checkNotNullExpressionValue(root, Strings.getString(""));
        int measuredHeight = root.getMeasuredHeight();
        ViewGroup viewGroup = ChallengeListFragment.getBinding(this.$this_onViewCreated).toolbar;
        Preconditions2.checkNotNullExpressionValue(viewGroup, Strings.getString(""));
        // Uses the same formula as the immediate path, root height minus toolbar height, both read
        // through the fragment's binding at this moment.
        bottomSheetBehavior.setPeekHeight(measuredHeight - viewGroup.getMeasuredHeight());
    }
}
