/*
 * A base data binding whose binding hooks all do nothing, so a subclass only has to supply a
 * constructor. localFieldCount is passed up for the superclass's observed-field slots.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding that takes no variables by id and observes no fields: nothing to set, nothing pending and
 * nothing to write to its views. A subclass that fills its views from values given to its own setters
 * overrides executeBindings (and, where it keeps a pending state, invalidateAll and hasPendingBindings).
 */
public abstract class NoVariableBinding extends ViewDataBinding {

    protected NoVariableBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the binding machinery that this binding knows no variable id.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reporting no change means no rebind is scheduled when an observed field changes.
        return false;
    }
}
