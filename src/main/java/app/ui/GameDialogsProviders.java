/*
 * Builds the dialog's view model through the factory module and fails at once if the module
 * returns null.
 */
package app.ui;

import dagger.internal.Preconditions;

public final class GameDialogsProviders {
    private GameDialogsProviders() {
    }

    public static GameDialogsViewModel provideViewModel(ViewModelFactory module, GameDialogsViewModel.Factory factory, GameDialogs dialogs) {
        return Preconditions.checkNotNullFromProvides(module.createViewModel(factory, dialogs));
    }
}
