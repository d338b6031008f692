/*
 * Shows the shared tabTitles list as rows in a RecyclerView and opens a screen when a row is
 * tapped. onCreateView inflates the layout and keeps its RecyclerView. onViewCreated, which needs
 * that field, then attaches an ItemAdapter, a vertical LinearLayoutManager and a spacing
 * decoration. The adapter reads the same static list for its row count and each row's text.
 * ItemViewHolder turns a row's title into a BoardRule through BoardRule.FACTORY for the label and
 * the activity to start, while the icon is picked from the title itself.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class AppListFragment extends Fragment {

    /**
     * Holds six entries whose order is the row order; rows, labels and click targets are all found
     * by indexing this list with an adapter position.
     */
    public static final List<String> tabTitles = ArraysKt.asList(new String[]{Strings.decode("r2"), Strings.decode("r3"),
            Strings.decode("r4"), Strings.decode("r5"), Strings.decode("r6"), Strings.decode("r7")});
    public HashMap _$_findViewCache;
    public RecyclerView recyclerView;

    /**
     * Returns the shared list itself, not a copy.
     */
    public static final List getTabTitles() {
        return tabTitles;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterIsNotNull(inflater, Strings.decode(""));
        RecyclerBinding binding = RecyclerBinding.inflate(inflater, container, false);
        NullChecks.checkExpressionValueIsNotNull(binding, Strings.decode(""));
        RecyclerView recyclerView2 = binding.recyclerView;
        NullChecks.checkExpressionValueIsNotNull(recyclerView2, Strings.decode(""));
        this.recyclerView = recyclerView2;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterIsNotNull(view, Strings.decode(""));
        RecyclerView recyclerView2 = this.recyclerView;
        // The field is set only in onCreateView, so this check covers a call before it. If the
        // reporting call returns, throw null raises NullPointerException, so a null view is never
        // used.
        if (recyclerView2 == null) {
            NullChecks.throwUninitializedPropertyAccessException(Strings.decode(""));
            throw null;
        }
        // requireContext throws if the fragment is not attached, so the adapter is never built
        // without a Context.
        Context context = requireContext();
        NullChecks.checkExpressionValueIsNotNull(context, Strings.decode(""));
        recyclerView2.setAdapter(new ItemAdapter(context));
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            NullChecks.throwUninitializedPropertyAccessException(Strings.decode(""));
            throw null;
        }
        Context context2 = requireContext();
        recyclerView3.setLayoutManager(new LinearLayoutManager(context2));
        RecyclerView recyclerView4 = this.recyclerView;
        if (recyclerView4 == null) {
            NullChecks.throwUninitializedPropertyAccessException(Strings.decode(""));
            throw null;
        }
        // outRect.set replaces whatever the super call wrote. Every row, the first one included,
        // gets only a top gap of Dimens.dpToPx(this, 8), with no side or bottom inset.
        recyclerView4.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                NullChecks.checkParameterIsNotNull(outRect, Strings.decode(""));
                NullChecks.checkParameterIsNotNull(itemView, Strings.decode(""));
                NullChecks.checkParameterIsNotNull(parent, Strings.decode(""));
                NullChecks.checkParameterIsNotNull(state, Strings.decode(""));
                super.getItemOffsets(outRect, itemView, parent, state);
                outRect.set(0, Dimens.dpToPx(AppListFragment.this, 8), 0, 0);
            }
        });
    }

    public void clearCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Clears the view cache once the view is gone; clearCache does nothing while the cache is
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    /**
     * Keeps a LayoutInflater built once from the constructor's context and reuses it for every row
     * it inflates.
     */
    public static final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        public final LayoutInflater inflater;

        @Override
        public int getItemCount() {
            // The row count follows the shared list, so there are six rows.
            return AppListFragment.getTabTitles().size();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NullChecks.checkParameterIsNotNull(parent, Strings.decode(""));
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            LayoutBinding binding = LayoutBinding.inflate(this.inflater, parent, false);
            NullChecks.checkExpressionValueIsNotNull(binding, Strings.decode(""));
            return new ItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            NullChecks.checkParameterIsNotNull(holder, Strings.decode(""));
            // The title at this position is passed to bind, which also reads the holder's adapter
            // position to find the rule.
            holder.bind((String) AppListFragment.getTabTitles().get(position));
        }

        public ItemAdapter(Context context) {
            super();
            NullChecks.checkParameterIsNotNull(context, Strings.decode(""));
            LayoutInflater from = LayoutInflater.from(context);
            NullChecks.checkExpressionValueIsNotNull(from, Strings.decode(""));
            this.inflater = from;
        }
    }

    /**
     * Binds one row. The row itself and negativeButton share clickListener, which names the target
     * activity by class-name string. positiveButton has its own listener, which uses the rule's
     * Class instead. Both look up the rule at click time and pass it as an intent extra.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final LayoutBinding binding;
        public final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The position is read when the click happens, so a row reused for another entry
                // opens that entry's rule.
                int position = ItemViewHolder.this.getAdapterPosition();
                BoardRule rule = BoardRule.FACTORY.fromName((String) AppListFragment.getTabTitles().get(position));
                Intent intent = new Intent();
                NullChecks.checkExpressionValueIsNotNull(view, Strings.decode(""));
                intent.setClassName(view.getContext(), rule.getActivityClassName());
                intent.putExtra(Strings.decode(""), rule);
                view.getContext().startActivity(intent);
            }
        };

        public ItemViewHolder(LayoutBinding binding) {
            super(binding.getRoot());
            NullChecks.checkParameterIsNotNull(binding, Strings.decode(""));
            this.binding = binding;
            itemView.setOnClickListener(this.clickListener);
            binding.negativeButton.setOnClickListener(this.clickListener);
            binding.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BoardRule rule = BoardRule.FACTORY.fromName((String) AppListFragment.getTabTitles().get(ItemViewHolder.this.getAdapterPosition()));
                    NullChecks.checkExpressionValueIsNotNull(view, Strings.decode(""));
                    Context context = view.getContext();
                    Class activityClass = rule.getActivityClass();
                    Intent intent = new Intent(context, activityClass);
                    intent.putExtra(Strings.decode(""), rule);
                    view.getContext().startActivity(intent);
                }
            });
        }

        /**
         * Puts the raw title in the subtitle and the rule's label in the title. The rule is found
         * from the list entry at the holder's adapter position, not from tag.
         */
        public final void bind(String tag) {
            NullChecks.checkParameterIsNotNull(tag, Strings.decode(""));
            TextView textView = this.binding.subtitleView;
            NullChecks.checkExpressionValueIsNotNull(textView, Strings.decode(""));
            textView.setText(tag);
            int adapterPosition = getAdapterPosition();
            BoardRule rule = BoardRule.FACTORY.fromName((String) AppListFragment.getTabTitles().get(adapterPosition));
            this.binding.titleView.setText(rule.getLabel());
            // hashCode only narrows the choice to one case, and equals then confirms the exact
            // title before an icon resource is set. A tag that matches no case, or a hash match
            // whose text differs, leaves the icon unchanged; in a reused row that is the previous
            // entry's icon.
            switch (tag.hashCode()) {
                case 3584:
                    if (tag.equals(Strings.decode("r2"))) {
                        this.binding.iconView.setImageResource(2131230909);
                        return;
                    }
                    return;
                case 3585:
                    if (tag.equals(Strings.decode("r3"))) {
                        this.binding.iconView.setImageResource(2131230913);
                        return;
                    }
                    return;
                case 3586:
                    if (tag.equals(Strings.decode("r4"))) {
                        this.binding.iconView.setImageResource(2131230935);
                        return;
                    }
                    return;
                case 3587:
                    if (tag.equals(Strings.decode("r5"))) {
                        this.binding.iconView.setImageResource(2131230910);
                        return;
                    }
                    return;
                case 3588:
                    if (tag.equals(Strings.decode("r6"))) {
                        this.binding.iconView.setImageResource(2131230917);
                        return;
                    }
                    return;
                case 3589:
                    if (tag.equals(Strings.decode("r7"))) {
                        this.binding.iconView.setImageResource(2131230926);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
