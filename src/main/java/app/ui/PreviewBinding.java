/*
 * Holds only the root view; no child views are looked up and no variables are bound.
 */
package app.ui;

import android.view.View;

/**
 * Binding of the game_preview layout, which binds no views and declares no variables: it holds the root.
 */
public class PreviewBinding extends NoVariableBinding {

    public PreviewBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Clears the root's plain tag before setRootTag links the binding to the root.
        root.setTag(null);
        setRootTag(root);
    }
}
