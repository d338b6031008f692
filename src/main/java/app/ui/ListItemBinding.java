/*
 * Binds a layout whose root FrameLayout wraps a RecyclerView, which is handed to the superclass
 * constructor. Construction maps both views, clears the root tag, sets the root tag, then marks
 * the binding dirty to request a rebind. No variables are bound, so executing bindings only clears
 * the dirty flag.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemBinding extends RecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The root FrameLayout is read from index 0 of the bindings array, so only the RecyclerView
     * needs an id entry here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // view id of the RecyclerView, bound at index 1
        viewIds.put(2131427602, 1);
    }

    public final FrameLayout frameLayout;
    /**
     * Starts at -1 so the binding reports pending work until the first execute.
     */
    public long dirtyFlags = -1;

    public ListItemBinding(BindingComponent bindingComponent, View view) {
        // The count of 2 sizes the bindings array for the root and the RecyclerView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    public ListItemBinding(BindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and asks for a rebind, so bindings run once after construction.
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is handled by this layout.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
