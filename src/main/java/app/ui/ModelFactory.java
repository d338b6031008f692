/*
 * Wraps one Supplier as a ViewModelProvider.Factory: every create call returns a new model from
 * it.
 */
package app.ui;

import androidx.core.util.Supplier;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** A view-model factory that makes its one kind of model from the arguments the subclass captured. */
public abstract class ModelFactory implements ViewModelProvider.Factory {
    private final Supplier<? extends ViewModel> maker;

    protected ModelFactory(Supplier<? extends ViewModel> maker) {
        this.maker = maker;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored. The provider must only ask for the class the supplier makes, or
        // the cast result surfaces as a ClassCastException at the caller.
        return (T) maker.get();
    }
}
