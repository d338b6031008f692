package app.ui;

import dagger.internal.Preconditions;

public final class MainMenuViewModelProviders {
    private MainMenuViewModelProviders() {
    }

    public static GameViewModel2 provideViewModel(MainMenuFragmentModule module, GameViewModel2.Factory factory, MainMenuFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(factory, fragment));
    }
}
