/*
 * Provides the fragment's ClassicViewModel from the module and factory, rejecting a null result at
 * provision time.
 */
package app.ui;

import dagger.internal.Preconditions;

public final class ClassicViewModelProviders {
    private ClassicViewModelProviders() {
    }

    public static ClassicViewModel provideViewModel(ViewModelHelper module, ClassicViewModel.Factory factory, ClassicFragment fragment) {
        // Dagger's check throws at once if getViewModel returns null, instead of injecting a null
        // field.
        return Preconditions.checkNotNullFromProvides(module.getViewModel(factory, fragment));
    }
}
