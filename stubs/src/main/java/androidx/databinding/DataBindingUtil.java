/**
 * Stand-in for the AndroidX data-binding runtime (not the real library): inflates binding
 * layouts and finds their bindings. The layout-to-binding mapper is the app's
 * "androidx.databinding.DataBinderMapperImpl", loaded by name; without it an empty mapper is used.
 */
package androidx.databinding;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class DataBindingUtil {

    private static final String TAG = "DataBindingUtil";
    private static final String APP_MAPPER = "androidx.databinding.DataBinderMapperImpl";

    private static final DataBinderMapper sMapper = loadMapper();
    private static DataBindingComponent sDefaultBindingComponent = null;

    /** Root view -> its binding; weak both ways, so neither keeps the other alive. */
    private static final Map<View, WeakReference<ViewDataBinding>> sBindings = new WeakHashMap<>();

    private DataBindingUtil() {
    }

    private static DataBinderMapper loadMapper() {
        try {
            Class<?> type = Class.forName(APP_MAPPER);
            return (DataBinderMapper) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
            Log.w(TAG, "No app data-binding mapper (" + APP_MAPPER + "), using an empty one", e);
            MergedDataBinderMapper empty = new MergedDataBinderMapper();
            empty.addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            return empty;
        }
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        sDefaultBindingComponent = bindingComponent;
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultBindingComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultBindingComponent);
    }

    /**
     * Inflates {@code layoutId} and binds it. When the layout is attached to {@code parent}, the
     * views it added to the parent are the roots.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /** The binding of a layout root, created from the root's "layout/..." tag if it has none yet. */
    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultBindingComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
            int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, children, layoutId);
    }

    /** Sets {@code layoutId} as the activity's content and returns its binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultBindingComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(bindingComponent, contentView, 0, layoutId);
    }

    /** The binding whose root is {@code view}, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        synchronized (sBindings) {
            WeakReference<ViewDataBinding> ref = sBindings.get(view);
            return ref == null ? null : (T) ref.get();
        }
    }

    /** The binding of {@code view}'s layout: the binding of the nearest root at or above it, or null. */
    public static <T extends ViewDataBinding> T findBinding(View view) {
        // Unlike the library, which stops and gives null on reaching a root tagged "layout/..._0"
        // that has no binding, this loop keeps climbing past such a root to the bindings above it.
        View current = view;
        while (current != null) {
            T binding = getBinding(current);
            if (binding != null) {
                return binding;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /** The name of a BR id, or null if no mapper knows it. */
    public static String convertBrIdToString(int id) {
        return sMapper.convertBrIdToString(id);
    }

    static void setBinding(View root, ViewDataBinding binding) {
        synchronized (sBindings) {
            sBindings.put(root, new WeakReference<>(binding));
        }
    }
}
