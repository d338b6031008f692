/*
 * A binding for a layout with no bound views: it registers the root view and nothing else.
 */
package app.ui;

import android.view.View;

/**
 * Binding of the dialog_menu layout, which binds no views and declares no variables: it holds the root.
 */
public class MenuBinding extends NoVariableBinding {

    public MenuBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root's layout tag is cleared before setRootTag records this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }
}
