/*
 * Routes the framework's DataBinderMapper calls to abstract methods typed with the app's
 * BindingComponent and casts the component on the way. A component of any other
 * DataBindingComponent type fails with ClassCastException, and null passes the cast unchanged.
 */
package app.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * DataBinderMapper under the member names the app's mapper uses: dependencies is
 * collectDependencies, getDataBinders the merge-layout getDataBinder. The component handed in is
 * the app's BindingComponent (or null, the default).
 */
public abstract class BindingMapper extends DataBinderMapper {

    public abstract List<DataBinderMapper> dependencies();

    public abstract ViewDataBinding getDataBinders(BindingComponent bindingComponent, View[] views, int layoutId);

    public abstract ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Only forwards, so subclasses list their dependency mappers in dependencies() alone.
        return dependencies();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return getDataBinder((BindingComponent) bindingComponent, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The view-array overload goes to getDataBinders with the same cast.
        return getDataBinders((BindingComponent) bindingComponent, views, layoutId);
    }
}
