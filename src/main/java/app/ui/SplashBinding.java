/*
 * Builds the splash layout's binding by passing the root straight to the shared no-variable base.
 */
package app.ui;

import android.view.View;

/**
 * Binding of the splash layout, which binds no views and declares no variables: it holds the root.
 */
public class SplashBinding extends NoVariableBinding {

    public SplashBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root's tag is cleared before setRootTag records the binding on it.
        root.setTag(null);
        setRootTag(root);
    }
}
