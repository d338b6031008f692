/*
 * Binding for the game screen that maps seven views of the inflated layout onto its base binding's
 * fields and tracks whether a rebind is pending. The static id table gives each view's array slot,
 * and slot 0 has no entry there. One dirty flag is set by invalidateAll and cleared by
 * executeBindings, which binds no variables.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.adapters.facebook.R;
import com.vallavio.game.twentyfortyenght.view.GridTileLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class GameActivityBinding extends BaseGameBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    // View id -> index in the mapped bindings array
    static {
        viewIds.put(R.id.coordinatorLayout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.topLayout, 3);
        viewIds.put(R.id.bestLayout, 4);
        viewIds.put(R.id.gridWrapper, 5);
        viewIds.put(R.id.game_bg, 6);
    }

    /**
     * Starts as -1, every bit set, so the binding reads as pending even before invalidateAll runs;
     * only zero means up to date.
     */
    public long dirtyFlags = -1L;

    public GameActivityBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    public GameActivityBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        // The base class takes the slots in the order 4, 6, 1, 0, 5, 3, 2, not in id-table order,
        // so each cast must match the view stored at that slot.
        super(bindingComponent, view, 0, (LinearLayout) objArr[4], (FrameLayout) objArr[6], (AppBarLayout) objArr[1], (LinearLayout) objArr[0], (GridTileLayout) objArr[5], (TextView) objArr[3], (MaterialToolbar) objArr[2]);
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so a change here never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
