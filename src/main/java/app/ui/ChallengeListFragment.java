/*
 * Shows the challenge levels as a five-column grid inside a bottom sheet under a toolbar, and
 * opens ChallengeActivity from a cell with a shared-element transition. onCreateView inflates the
 * binding, and onViewCreated, which needs that binding, wires the toolbar menu, styles the list,
 * sets the sheet's peek height and subscribes to the view model's item list. Each list update
 * replaces the adapter's items and dispatches a DiffUtil result. The holders' bind step gives each
 * circle a color tag and a level-based transition name, and the exit shared-element callback reads
 * both back: it parses the level from the name to find the cell, and it packs the tag into the
 * snapshot.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ImageViewCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dagger.android.support.DaggerFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class ChallengeListFragment extends DaggerFragment {

    /**
     * Set in onCreateView. Every reader in this file passes a null value to
     * Preconditions2.throwUninitialized instead of using it, so nothing may read it before the
     * view is created.
     */
    public ChallengeListBinding binding;
    /**
     * Must be assigned before onViewCreated runs; nothing in this class assigns it.
     */
    public ChallengeViewModel viewModel;

    /**
     * Only ever cleared here, by clearCache when the view is destroyed.
     */
    public HashMap _$_findViewCache;

    /**
     * The menu listener calls this accessor on each click, so it sees the field's value at click
     * time rather than at setup.
     */
    public final ChallengeViewModel getViewModel() {
        ChallengeViewModel challengeViewModel = this.viewModel;
        if (challengeViewModel == null) {
            Preconditions2.throwUninitialized(Strings.getString(""));
        }
        return challengeViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions2.checkNotNullParameter(layoutInflater, Strings.getString(""));
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself. The binding is kept so onViewCreated and the callbacks can reach the toolbar and
        // the list.
        ChallengeListBinding inflated = ChallengeListBinding.inflate(layoutInflater, viewGroup, false);
        Preconditions2.checkNotNullExpressionValue(inflated, Strings.getString(""));
        this.binding = inflated;
        ChallengeListBinding challengeListBinding = this.binding;
        if (challengeListBinding == null) {
            Preconditions2.throwUninitialized(Strings.getString(""));
        }
        return challengeListBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Preconditions2.checkNotNullParameter(view, Strings.getString(""));
        super.onViewCreated(view, bundle);
        ChallengeListBinding challengeListBinding = this.binding;
        if (challengeListBinding == null) {
            Preconditions2.throwUninitialized(Strings.getString(""));
        }
        final Toolbar toolbar = challengeListBinding.toolbar;
        // The menu and the title come from resource ids. The listener forwards two item ids to the
        // view model and consumes every other click as well, since every branch returns true.
        toolbar.inflateMenu(2131689478);
        toolbar.setTitle(2131951684);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                Preconditions2.checkNotNullExpressionValue(menuItem, Strings.getString(""));
                switch (menuItem.getItemId()) {
                    case 2131427380:
                        getViewModel().onFirstMenuItemSelected();
                        return true;
                    case 2131427393:
                        getViewModel().onSecondMenuItemSelected();
                        return true;
                    default:
                        return true;
                }
            }
        });
        ChallengeListBinding challengeListBinding2 = this.binding;
        if (challengeListBinding2 == null) {
            Preconditions2.throwUninitialized(Strings.getString(""));
        }
        RecyclerView recyclerView = challengeListBinding2.recyclerView;
        // 16 dp in pixels. It is both the top corner radius of the sheet background and the full
        // radius that SheetCallback scales down as the sheet opens.
        float viewDpToFloat = ViewUtils.viewDpToFloat(recyclerView, 16);
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        builder.setTopRightCornerSize(viewDpToFloat);
        builder.setTopLeftCornerSize(viewDpToFloat);
        ShapeAppearanceModel build = builder.build();
        Preconditions2.checkNotNullExpressionValue(build, Strings.getString(""));
        // The background is a 2 dp elevation-overlay shape with only its top corners rounded. Its
        // fill is set explicitly to the theme surface color composited with the overlay for the
        // same 2 dp, so the list reads as a raised sheet.
        MaterialShapeDrawable createWithElevationOverlay = MaterialShapeDrawable.createWithElevationOverlay(recyclerView.getContext(), ViewUtils.viewDpToFloat(recyclerView, 2));
        Preconditions2.checkNotNullExpressionValue(createWithElevationOverlay, Strings.getString(""));
        createWithElevationOverlay.setShapeAppearanceModel(build);
        ElevationOverlayProvider elevationOverlay = new ElevationOverlayProvider(recyclerView.getContext());
        createWithElevationOverlay.setFillColor(ColorStateList.valueOf(elevationOverlay.compositeOverlay(elevationOverlay.getThemeSurfaceColor(), ViewUtils.viewDpToFloat(recyclerView, 2))));
        recyclerView.setBackground(createWithElevationOverlay);
        recyclerView.setHasFixedSize(true);
        // Five cells per row. setHasFixedSize tells RecyclerView that adapter changes never alter
        // its own size.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 5));
        // The adapter starts empty; the items observer below fills it.
        recyclerView.setAdapter(new Adapter());
        recyclerView.addItemDecoration(new SpacingDecoration(recyclerView));
        // The list must be a CoordinatorLayout child with a BottomSheetBehavior. Missing layout
        // params or a missing behavior end in the NullPointerExceptions at the bottom of this
        // method, and params or behaviors of other types fail the casts.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (layoutParams != null) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (behavior != null) {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // SheetCallback receives this same drawable and radius, so sliding reshapes this
                // exact background.
                bottomSheetBehavior.addBottomSheetCallback(new SheetCallback(createWithElevationOverlay, viewDpToFloat));
                // The peek height is the root's height minus the toolbar's, so the collapsed sheet
                // fills everything below the toolbar: a 1920 px root and a 168 px toolbar give a
                // 1752 px peek. Measured heights are valid only after layout. If the list is not
                // yet laid out or has a pending layout, LayoutChangeListener does the same
                // calculation later.
                if (ViewStyles.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested()) {
                    ChallengeListBinding challengeListBinding3 = this.binding;
                    if (challengeListBinding3 == null) {
                        Preconditions2.throwUninitialized(Strings.getString(""));
                    }
                    View root = challengeListBinding3.getRoot();
                    Preconditions2.checkNotNullExpressionValue(root, Strings.getString(""));
                    int measuredHeight = root.getMeasuredHeight();
                    ChallengeListBinding challengeListBinding4 = this.binding;
                    if (challengeListBinding4 == null) {
                        Preconditions2.throwUninitialized(Strings.getString(""));
                    }
                    Toolbar toolbar2 = challengeListBinding4.toolbar;
                    Preconditions2.checkNotNullExpressionValue(toolbar2, Strings.getString(""));
                    bottomSheetBehavior.setPeekHeight(measuredHeight - toolbar2.getMeasuredHeight());
                } else {
                    recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(bottomSheetBehavior, this, view));
                }
                ChallengeViewModel challengeViewModel = this.viewModel;
                if (challengeViewModel == null) {
                    Preconditions2.throwUninitialized(Strings.getString(""));
                }
                // The observer is bound to the view lifecycle owner, so it stops receiving updates
                // when the view is destroyed along with its binding.
                challengeViewModel.getItemsLiveData().observe(getViewLifecycleOwner(), list -> {
                    RecyclerView challengeList = ChallengeListFragment.getBinding(ChallengeListFragment.this).recyclerView;
                    Preconditions2.checkNotNullExpressionValue(challengeList, Strings.getString(""));
                    RecyclerView.Adapter currentAdapter = challengeList.getAdapter();
                    // The adapter was set above, so this throw is reached only if the list's
                    // adapter has since been removed.
                    if (currentAdapter == null) {
                        throw new NullPointerException(Strings.getString(""));
                    }
                    Adapter challengeAdapter = (Adapter) currentAdapter;
                    // A null list is ignored, and the current items stay on screen.
                    if (list != null) {
                        // The old items are copied before the shared list is cleared because
                        // DiffUtil needs both versions. The new items are in place before
                        // dispatching, so any rebind triggered by the dispatch reads the new data.
                        ArrayList<AdRequestParams> oldItems = new ArrayList<>(challengeAdapter.getItems());
                        challengeAdapter.getItems().clear();
                        challengeAdapter.getItems().addAll(list);
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChallengeDiffCallback(oldItems, list));
                        Preconditions2.checkNotNullExpressionValue(diffResult, Strings.getString(""));
                        diffResult.dispatchUpdatesTo(challengeAdapter);
                    }
                });
                // Set on the host activity, this callback shapes the shared elements of
                // transitions away from and back to that activity, such as the one a cell click
                // starts.
                requireActivity().setExitSharedElementCallback(new SharedElementCallback() {
                    @Override
                    public Parcelable onCaptureSharedElementSnapshot(View view, Matrix matrix, RectF rectF) {
                        Preconditions2.checkNotNullParameter(view, Strings.getString(""));
                        // The default snapshot is always captured. Views whose transition name is
                        // null or lacks the prefix get it back unchanged.
                        Parcelable onCaptureSharedElementSnapshot = super.onCaptureSharedElementSnapshot(view, matrix, rectF);
                        String transitionName = view.getTransitionName();
                        if (transitionName == null || !StringsKt.startsWith(transitionName, Strings.getString("d11"), false)) {
                            Preconditions2.checkNotNullExpressionValue(onCaptureSharedElementSnapshot, Strings.getString(""));
                            return onCaptureSharedElementSnapshot;
                        }
                        // For a prefixed view, the snapshot is wrapped in a Bundle together with
                        // 13 dp in pixels and the view's Integer tag, which bind sets to the
                        // circle's background color. A missing tag throws the NullPointerException
                        // below, and a tag that is not an Integer fails the cast.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(Strings.getString("d3"), onCaptureSharedElementSnapshot);
                        bundle.putFloat(Strings.getString("d4"), ViewUtils.fragmentDpToFloat(ChallengeListFragment.this, 13));
                        String string = Strings.getString("d5");
                        Object tag = view.getTag();
                        if (tag != null) {
                            bundle.putInt(string, ((Integer) tag).intValue());
                            return bundle;
                        }
                        throw new NullPointerException(Strings.getString(""));
                    }

                    @Override
                    public void onMapSharedElements(List<String> list, Map<String, View> map) {
                        Preconditions2.checkNotNullParameter(list, Strings.getString(""));
                        Preconditions2.checkNotNullParameter(map, Strings.getString(""));
                        super.onMapSharedElements(list, map);
                        // Only the first requested name is examined, so the list must not be
                        // empty.
                        String str = list.get(0);
                        if (StringsKt.startsWith(str, Strings.getString("d11"), false)) {
                            // The level number follows the last underscore of the transition name.
                            int separatorIndex = -1;
                            for (int index = str.length() - 1; index >= 0; index--) {
                                if (str.charAt(index) == '_') {
                                    separatorIndex = index;
                                    break;
                                }
                            }
                            // If the name has no underscore, separatorIndex stays -1 and the whole
                            // name is parsed; a non-numeric tail throws NumberFormatException.
                            // Level n is looked up at adapter position n - 1, so the items must
                            // hold levels in order starting at 1: a name ending in _7 maps to
                            // position 6.
                            String levelText = str.substring(separatorIndex + 1);
                            Preconditions2.checkNotNullExpressionValue(levelText, Strings.getString(""));
                            int level = Integer.parseInt(levelText);
                            RecyclerView.ViewHolder viewHolder = ChallengeListFragment.getBinding(ChallengeListFragment.this).recyclerView.findViewHolderForAdapterPosition(level - 1);
                            View itemView = viewHolder != null ? viewHolder.itemView : null;
                            LockBadgeView lockBadgeView = itemView instanceof LockBadgeView ? (LockBadgeView) itemView : null;
                            FrameLayout circleImageView = lockBadgeView != null ? lockBadgeView.getCircleImageView() : null;
                            // If the cell is not bound on screen, or its view is not a
                            // LockBadgeView, the map keeps whatever the default mapping put there.
                            if (circleImageView == null) {
                                return;
                            }
                            String transitionName = circleImageView.getTransitionName();
                            Preconditions2.checkNotNullExpressionValue(transitionName, Strings.getString(""));
                            // The circle's own transition name is mapped to the circle, so the
                            // returning transition lands on the view currently showing that level.
                            map.put(transitionName, circleImageView);
                        }
                    }
                });
                return;
            }
            // Reached when the list has layout params but no behavior.
            throw new NullPointerException(Strings.getString(""));
        }
        // Reached when the list has no layout params.
        throw new NullPointerException(Strings.getString(""));
    }

    /**
     * Empties the view cache map if one exists. onDestroyView calls it so that no cached entries
     * outlive the fragment's view.
     */
    public void clearCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    /**
     * Gives the lambdas in this file and LayoutChangeListener access to the binding. Like the
     * other readers, it passes a null binding to Preconditions2.throwUninitialized before
     * returning it.
     */
    public static final ChallengeListBinding getBinding(ChallengeListFragment challengeListFragment) {
        ChallengeListBinding challengeListBinding = challengeListFragment.binding;
        if (challengeListBinding == null) {
            Preconditions2.throwUninitialized(Strings.getString(""));
        }
        return challengeListBinding;
    }

    /**
     * Holds the challenge items in a mutable list. The fragment's observer edits that list
     * directly and then notifies through DiffUtil; the adapter itself never changes it.
     */
    public static final class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public final ArrayList<AdRequestParams> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Returns the live list, not a copy, so every edit a caller makes must be paired with
         * change notifications.
         */
        public final ArrayList<AdRequestParams> getItems() {
            return this.items;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            Preconditions2.checkNotNullParameter(viewHolder, Strings.getString(""));
            Object obj = this.items.get(position);
            Preconditions2.checkNotNullExpressionValue(obj, Strings.getString(""));
            viewHolder.bind((AdRequestParams) obj);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Preconditions2.checkNotNullParameter(viewGroup, Strings.getString(""));
            Context context = viewGroup.getContext();
            Preconditions2.checkNotNullExpressionValue(context, Strings.getString(""));
            // Each holder gets a new LockBadgeView built from the parent's context. The parent is
            // passed to the holder only for its null check.
            return new ViewHolder(viewGroup, new LockBadgeView(context, null, 0, 0, 14, null));
        }

        /**
         * Binds one item to a LockBadgeView and opens ChallengeActivity when an unlocked cell is
         * tapped.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final Context context;
            /**
             * The locked and selected colors are resolved on first use and then cached for this
             * holder, so a bind does not repeat the lookups.
             */
            public final Lazy lockedColor$delegate;
            public final Lazy selectedColor$delegate;
            public final View.OnClickListener clickListener;
            public final LockBadgeView levelView;

            public ViewHolder(ViewGroup viewGroup, LockBadgeView lockBadgeView) {
                super(lockBadgeView);
                Preconditions2.checkNotNullParameter(viewGroup, Strings.getString(""));
                Preconditions2.checkNotNullParameter(lockBadgeView, Strings.getString(""));
                this.levelView = lockBadgeView;
                this.context = this.levelView.getContext();
                this.lockedColor$delegate = LazyKt.lazy(() -> ColorUtilsKt.getColor(context, 2131099732));
                this.selectedColor$delegate = LazyKt.lazy(() -> {
                    Context themedContext = context;
                    Preconditions2.checkNotNullExpressionValue(themedContext, Strings.getString(""));
                    return ViewUtils.getThemeColor(themedContext, 2130968823, 0);
                });
                // One listener is created per holder. At click time it reads the item at the
                // holder's current adapter position instead of holding on to an item, so it
                // follows rebinds and moves.
                this.clickListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Object obj = Adapter.this.getItems().get(ViewHolder.this.getAdapterPosition());
                        Preconditions2.checkNotNullExpressionValue(obj, Strings.getString(""));
                        AdRequestParams challenge = (AdRequestParams) obj;
                        // Taps on locked challenges are ignored.
                        if (challenge.getState() == AdRequestParams.State.LOCKED) {
                            return;
                        }
                        ChallengeActivity.Companion companion = ChallengeActivity.Companion;
                        Preconditions2.checkNotNullExpressionValue(context, Strings.getString(""));
                        Intent intent = companion.newIntent(context, challenge, true);
                        FrameLayout circleImageView = getLevelView().getCircleImageView();
                        // The context is cast to Activity, so the list must be inflated from an
                        // activity context. The circle is passed with the transition name bind
                        // built from the level, which is the same name the exit callback parses.
                        Bundle options = ActivityOptions.makeSceneTransitionAnimation((Activity) context,
                                circleImageView, circleImageView.getTransitionName()).toBundle();
                        context.startActivity(intent, options);
                    }
                };
                lockBadgeView.setOnClickListener(this.clickListener);
            }

            /**
             * Styles the cell by state. CURRENT and COMPLETED use the selected color for the icon
             * and the number with the accent badge; every other state, LOCKED included, uses the
             * locked colors. In each branch the circle's tag is set to the same color as its
             * background, and the exit snapshot callback reads that tag later.
             */
            public final void bind(AdRequestParams adRequestParams) {
                Preconditions2.checkNotNullParameter(adRequestParams, Strings.getString(""));
                switch (adRequestParams.getState()) {
                    case CURRENT:
                        int color = ColorUtilsKt.getColor(this.context, 2131099729);
                        this.levelView.getCircleImageView().setTag(Integer.valueOf(color));
                        this.levelView.setCircleBackgroundColor(color);
                        this.levelView.getLockImageView().setImageResource(2131230927);
                        ImageViewCompat.setImageTintList(this.levelView.getLockImageView(), ColorStateList.valueOf(getSelectedColor()));
                        LockBadgeView lockBadgeView = this.levelView;
                        Context context2 = this.context;
                        Preconditions2.checkNotNullExpressionValue(context2, Strings.getString(""));
                        lockBadgeView.setBadgeColor(ViewUtils.getThemeColorDefault(context2, com.applovin.sdk.R.attr.colorAccent, 0, 2, null));
                        this.levelView.getNumberTextView().setTextColor(getSelectedColor());
                        break;
                    case COMPLETED:
                        int color2 = ColorUtilsKt.getColor(this.context, 2131099728);
                        this.levelView.getCircleImageView().setTag(Integer.valueOf(color2));
                        this.levelView.setCircleBackgroundColor(color2);
                        this.levelView.getLockImageView().setImageResource(2131231003);
                        Context context3 = this.context;
                        Preconditions2.checkNotNullExpressionValue(context3, Strings.getString(""));
                        ViewUtils.getThemeColor(context3, 2130968823, 0);
                        ImageViewCompat.setImageTintList(this.levelView.getLockImageView(), ColorStateList.valueOf(getSelectedColor()));
                        LockBadgeView lockBadgeView2 = this.levelView;
                        Context context4 = this.context;
                        Preconditions2.checkNotNullExpressionValue(context4, Strings.getString(""));
                        lockBadgeView2.setBadgeColor(ViewUtils.getThemeColorDefault(context4, com.applovin.sdk.R.attr.colorAccent, 0, 2, null));
                        this.levelView.getNumberTextView().setTextColor(getSelectedColor());
                        break;
                    default:
                        int color3 = ColorUtilsKt.getColor(this.context, 2131099731);
                        this.levelView.getCircleImageView().setTag(Integer.valueOf(color3));
                        this.levelView.setCircleBackgroundColor(color3);
                        this.levelView.getLockImageView().setImageResource(2131230939);
                        ImageViewCompat.setImageTintList(this.levelView.getLockImageView(), ColorStateList.valueOf(getLockedColor()));
                        this.levelView.setBadgeColor(ColorUtilsKt.getColor(this.context, 2131099727));
                        this.levelView.getNumberTextView().setTextColor(getLockedColor());
                        break;
                }
                // The number text and the transition name are set for all states. The transition
                // name is formatted from the level, and onMapSharedElements parses that level back
                // from the text after the name's last underscore.
                this.levelView.getNumberTextView().setText(String.valueOf(adRequestParams.getLevel()));
                this.levelView.getCircleImageView().setTransitionName(this.context.getString(2131951967, new Object[]{Integer.valueOf(adRequestParams.getLevel())}));
            }

            public final LockBadgeView getLevelView() {
                return this.levelView;
            }

            /**
             * A theme color, looked up once through the lazy delegate.
             */
            public final int getSelectedColor() {
                return ((Number) this.selectedColor$delegate.getValue()).intValue();
            }

            /**
             * A color resource, looked up once through the lazy delegate.
             */
            public final int getLockedColor() {
                return ((Number) this.lockedColor$delegate.getValue()).intValue();
            }
        }
    }
}
