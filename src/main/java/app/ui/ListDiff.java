package app.ui;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/** AndroidX {@link DiffUtil} under the names the challenge list uses. */
public final class ListDiff {
    private ListDiff() {
    }

    public static Result calculate(DiffUtil.Callback callback) {
        return new Result(DiffUtil.calculateDiff(callback));
    }

    public static final class Result {
        public final DiffUtil.DiffResult result;

        public Result(DiffUtil.DiffResult result) {
            this.result = result;
        }

        public final void dispatchTo(RecyclerView.Adapter<?> adapter) {
            result.dispatchUpdatesTo(adapter);
        }
    }
}
