/*
 * Binds the game screen's views to a ClassicViewModel through five LiveData slots: message,
 * elapsed time, score, moves and busy. Any change to a slot sets its bit in dirtyFlags and
 * requests a rebind, and executeBindings then reads all five and writes every view. Swapping the
 * view model marks everything dirty, so the slots are registered again against the new one.
 * LiveData slots are observed only once the binding has a lifecycle owner.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.view.GridTileLayout;

/**
 * Binding of the game screen's layout: the toolbar, the board, the score, best, moves and message views
 * (from the view model's LiveData), the undo button and the native-ad container.
 */
public final class ClassicBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final GridTileLayout gridTileLayout;
    public final FrameLayout container;
    public final Button shareButton;
    public final TextView scoreView;
    public final TextView bestView;
    public final TextView movesView;
    public final TextView message;
    public ClassicViewModel viewModel;
    /**
     * One bit per observed slot; all bits set means a full rebind is pending. It is always read
     * and written under the binding's own lock.
     */
    public long dirtyFlags = -1L;

    public ClassicBinding(View root) {
        // Five observed local fields, matching slots 0 to 4 in executeBindings.
        super((Object) null, root, 5);
        toolbar = root.findViewById(R.id.toolbar);
        gridTileLayout = root.findViewById(R.id.grid_tile_layout);
        container = root.findViewById(R.id.container);
        shareButton = root.findViewById(R.id.share_button);
        scoreView = root.findViewById(R.id.score_value);
        bestView = root.findViewById(R.id.best_value);
        movesView = root.findViewById(R.id.moves_value);
        message = root.findViewById(R.id.message);
    }

    public static ClassicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand, so the returned binding wraps the same
        // root either way.
        View root = inflater.inflate(R.layout.fragment_classic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ClassicBinding(root);
    }

    public final void setViewModel(ClassicViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    public final ClassicViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id; null is taken as clearing the view model, and any other type is
        // refused.
        if (value == null || value instanceof ClassicViewModel) {
            setViewModel((ClassicViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot 2 (the score data) changing sets bit 1 << 2 = 4; returning true always requests
            // a rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change that lands while views are being written marks
            // the binding dirty again instead of being lost.
            dirtyFlags = 0;
        }
        ClassicViewModel model = this.viewModel;
        LiveData<CharSequence> messageData = model != null ? model.getMessage() : null;
        LiveData<Long> scoreData = model != null ? model.getElapsedTime() : null;
        LiveData<Long> bestData = model != null ? model.getScore() : null;
        LiveData<Integer> movesData = model != null ? model.level : null;
        LiveData<Boolean> busyData = model != null ? model.getBusy() : null;
        // Every slot is registered on each pass, whichever bit changed, so observation follows the
        // current view model; a null model unregisters all five.
        updateLiveDataRegistration(0, messageData);
        updateLiveDataRegistration(1, scoreData);
        updateLiveDataRegistration(2, bestData);
        updateLiveDataRegistration(3, movesData);
        updateLiveDataRegistration(4, busyData);
        message.setText(messageData != null ? messageData.getValue() : null);
        // The score view shows getElapsedTime's value and the best view shows getScore's, as wired
        // here.
        scoreView.setText(text(scoreData));
        bestView.setText(text(bestData));
        movesView.setText(text(movesData));
        Boolean busy = busyData != null ? busyData.getValue() : null;
        // Enabled only while the busy value is true; null or false disables the button.
        shareButton.setEnabled(busy != null && busy);
    }

    public static String text(LiveData<? extends Number> data) {
        Number value = data != null ? data.getValue() : null;
        // Null data or a null value shows "0"; an Integer 12 and a Long 12L both show "12".
        return String.valueOf(value != null ? value.longValue() : 0L);
    }
}
