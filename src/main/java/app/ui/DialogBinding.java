/*
 * Binds a layout that declares no views or variables and only keeps its root.
 */
package app.ui;

import android.view.View;

/**
 * Binding of the dialog_game_over layout, which binds no views and declares no variables: it holds the root.
 */
public class DialogBinding extends NoVariableBinding {

    public DialogBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root's tag is cleared before setRootTag runs.
        root.setTag(null);
        setRootTag(root);
    }
}
