/*
 * Tells DiffUtil how the challenge list changed between two lists of AdRequestParams: rows match
 * by level id, and a matched row is unchanged only when the two items are equal. Both lists are
 * held by reference, so changing one while a diff runs alters the result.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/** Tells the challenge list which levels changed: the same level by id, the same content by its state too. */
public final class ChallengeDiffCallback extends DiffUtil.Callback {
    public final List<AdRequestParams> oldItems;
    public final List<AdRequestParams> newItems;

    public ChallengeDiffCallback(List<AdRequestParams> oldItems, List<AdRequestParams> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Two levels with the same id count as the same row even when their state differs.
        return oldItems.get(oldItemPosition).getId() == newItems.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this only for pairs matched above, so a level whose state changes under
        // the same id becomes a change to its row rather than a removal plus an insertion.
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }
}
