/*
 * Maps no views: it clears the root's tag and attaches this binding to the root, which is all this
 * layout needs.
 */
package app.ui;

import android.view.View;

/**
 * Binding of the dialog_hint layout, which binds no views and declares no variables: it holds the root.
 */
public class HintBinding extends NoVariableBinding {

    public HintBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
