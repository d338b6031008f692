/*
 * Calls the module and fails with Dagger's NullPointerException if it returned null, because a
 * provides result must not be null.
 */
package app.ui;

import dagger.internal.Preconditions;

public final class MainMenuViewModelProviders {
    private MainMenuViewModelProviders() {
    }

    public static MainMenuViewModel provideViewModel(MainMenuFragmentModule module, MainMenuViewModel.Factory factory, MainMenuFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(factory, fragment));
    }
}
