/**
 * Stand-in for the AndroidX data-binding runtime (not the real library): the base class of the
 * generated binding classes. It finds the bound views of a layout (mapBindings), remembers which
 * binding owns a root view, schedules rebinds on the main looper (held back while the lifecycle
 * owner is not started) and observes LiveData fields with the binding's lifecycle owner.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    /** Prefix of the tags that the data-binding compiler gives to bound views without an id. */
    private static final String BINDING_TAG_PREFIX = "binding_";
    /** Prefix of the tag of an included layout's root view. */
    private static final String LAYOUT_TAG_PREFIX = "layout";

    /**
     * Rebinds are always posted to this main-looper Handler. The library uses a Choreographer
     * frame callback instead, and its constructor throws if the creating thread has no Looper;
     * this stub has no such check.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;

    private final View root;
    private final LiveDataListener[] localFieldListeners;
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // Runs even when the root is not attached to a window; the library's runnable waits
            // for the root's next attach instead.
            executePendingBindings();
        }
    };

    private boolean pendingRebind;
    private boolean executing;
    private LifecycleOwner lifecycleOwner;
    private OnStartListener onStartListener;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = bindingComponent;
        this.root = root;
        this.localFieldListeners = new LiveDataListener[localFieldCount];
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(checkAndCastToBindingComponent(bindingComponent), root, localFieldCount);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return root;
    }

    /** Sets a binding variable by its BR id; false if this layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** True while some expression is dirty. */
    public abstract boolean hasPendingBindings();

    /** Writes the dirty expressions to the views. */
    protected abstract void executeBindings();

    /**
     * Called when the observable registered under {@code localFieldId} changed; true if the
     * binding must be refreshed.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Runs the pending bindings now, on the calling (UI) thread. A call made while bindings are
     * being executed schedules another pass instead.
     */
    public void executePendingBindings() {
        // The library forwards this call, and requestRebind, to the containing binding when this
        // binding belongs to an included layout, and it notifies OnRebindCallbacks. This stub
        // always runs its own bindings and has no such callbacks.
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Schedules executePendingBindings on the main looper. While the lifecycle owner is not at
     * least started, nothing is scheduled; the owner's ON_START runs the pending bindings.
     */
    protected void requestRebind() {
        LifecycleOwner owner = this.lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        MAIN_HANDLER.post(rebindRunnable);
    }

    /** Sets the lifecycle owner that LiveData fields are observed with; null stops observing them. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (this.lifecycleOwner == lifecycleOwner) {
            return;
        }
        if (this.lifecycleOwner != null && onStartListener != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(onStartListener);
        }
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (onStartListener == null) {
                onStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(onStartListener);
        }
        for (LiveDataListener listener : localFieldListeners) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Registers {@code observable} as local field {@code localFieldId}, replacing what was there;
     * null only drops the old registration. True if the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        // Only LiveData fields can be registered in this stub; the library also has
        // updateRegistration for Observable, ObservableList and ObservableMap fields.
        LiveDataListener current = localFieldListeners[localFieldId];
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        if (current != null && current.target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        LiveDataListener listener = new LiveDataListener(this, localFieldId, observable);
        localFieldListeners[localFieldId] = listener;
        listener.setLifecycleOwner(lifecycleOwner);
        return true;
    }

    /** Drops the registration of local field {@code localFieldId}; true if there was one. */
    protected boolean unregisterFrom(int localFieldId) {
        LiveDataListener listener = localFieldListeners[localFieldId];
        if (listener == null) {
            return false;
        }
        listener.unregister();
        localFieldListeners[localFieldId] = null;
        return true;
    }

    /**
     * The library ignores changes reported while a LiveData field is being registered. Here the
     * current value that LiveData.observe delivers at once to a started owner reaches
     * onFieldChange and may request a rebind.
     */
    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Stops observing every registered field. */
    public void unbind() {
        for (int i = 0; i < localFieldListeners.length; i++) {
            unregisterFrom(i);
        }
    }

    /** Remembers this binding as the binding of its root view. */
    protected void setRootTag(View view) {
        DataBindingUtil.setBinding(view, this);
    }

    /** Remembers this binding as the binding of each root view of a merge layout. */
    protected void setRootTag(View[] views) {
        for (View view : views) {
            DataBindingUtil.setBinding(view, this);
        }
    }

    /**
     * Walks the whole view tree under {@code root} and returns its bound views by index: the root
     * is index 0, a view tagged "binding_N" is index N, an untagged view whose id is in
     * {@code viewsWithIds} gets the index given there, and an included layout's root (tagged
     * "layout/...") listed in {@code includes} is bound to its own binding, kept at its index.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** As {@link #mapBindings(DataBindingComponent, View, int, IncludedLayouts, SparseIntArray)} for merge layouts. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && DataBindingUtil.getBinding(view) != null) {
            // Already the root of another binding: its views are not ours.
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        // The root always takes index 0 here, and so does every root of a merge layout, so only
        // the first root is kept. The library takes the index from the number after the last '_'
        // of the root's "layout/..." tag and falls back to the id table for a root without such a
        // tag.
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex((String) tag, BINDING_TAG_PREFIX.length());
        }
        if (index >= 0) {
            store(bindings, index, view);
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0) {
                store(bindings, idIndex, view);
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        if (parentIndex >= includes.layouts.length || includes.layouts[parentIndex] == null) {
            return false;
        }
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            return false;
        }
        String name = (String) tag;
        int slash = name.indexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        int underscore = name.lastIndexOf('_');
        if (underscore > 0) {
            name = name.substring(0, underscore);
        }
        // Each included child is bound on its own and matched to the first entry with its name.
        // The library accepts only "_0" tags, binds the consecutive root siblings of a merge
        // include together as one View[] binding, and gives repeated includes of the same layout
        // successive entries.
        String[] layouts = includes.layouts[parentIndex];
        for (int i = 0; i < layouts.length; i++) {
            if (name.equals(layouts[i])) {
                int index = includes.indexes[parentIndex][i];
                int layoutId = includes.layoutIds[parentIndex][i];
                store(bindings, index, DataBindingUtil.bind(bindingComponent, child, layoutId));
                return true;
            }
        }
        return false;
    }

    private static void store(Object[] bindings, int index, Object value) {
        if (index < bindings.length && bindings[index] == null) {
            bindings[index] = value;
        }
    }

    private static int parseIndex(String tag, int start) {
        if (start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Inflates {@code layoutId} and returns the binding that the app's mapper gives for it. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /** The layouts included in a binding layout: per parent binding index, their names, indexes and ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Runs the bindings left pending while the owner was not started, once it starts. */
    private static final class OnStartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        OnStartListener(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding target = binding.get();
            if (target != null) {
                target.executePendingBindings();
            }
        }
    }

    /** Observes one LiveData field for a binding, with the binding's lifecycle owner. */
    private static final class LiveDataListener implements Observer<Object> {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final LiveData<?> target;
        private LifecycleOwner owner;

        LiveDataListener(ViewDataBinding binding, int localFieldId, LiveData<?> target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner newOwner) {
            if (owner == newOwner) {
                return;
            }
            if (owner != null) {
                target.removeObserver(this);
            }
            owner = newOwner;
            if (newOwner != null) {
                ((LiveData<Object>) target).observe(newOwner, this);
            }
        }

        void unregister() {
            target.removeObserver(this);
            owner = null;
        }

        @Override
        public void onChanged(Object value) {
            ViewDataBinding target = binding.get();
            if (target == null) {
                unregister();
                return;
            }
            target.handleFieldChange(localFieldId, this.target, 0);
        }
    }
}
