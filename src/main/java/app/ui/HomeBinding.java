/*
 * Reuses the action binding for the landscape layout: the constructor only forwards to the
 * superclass, which does all the mapping.
 */
package app.ui;

import android.view.View;

/**
 * Binding of the second variant of the action layout (layout-land). That variant holds the same
 * bound views as the first, so it binds them the same way.
 */
public class HomeBinding extends ActionBinding {

    public HomeBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
