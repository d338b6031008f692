package app.ui;

import androidx.lifecycle.ViewModelProvider;

/**
 * Module of the main menu fragment: its view model, kept in the fragment's store.
 */
public final class MainMenuFragmentModule {

    public final GameViewModel2 provideViewModel(GameViewModel2.Factory factory, MainMenuFragment fragment) {
        return new ViewModelProvider(fragment, factory).get(GameViewModel2.class);
    }
}
