/*
 * Fetches the view model from the fragment's ViewModelStore, so the factory only runs when that
 * store has none yet.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

/**
 * Module of the main menu fragment: its view model, kept in the fragment's store.
 */
public final class MainMenuFragmentModule {

    public final MainMenuViewModel provideViewModel(MainMenuViewModel.Factory factory, MainMenuFragment fragment) {
        return new ViewModelProvider(fragment, factory).get(MainMenuViewModel.class);
    }
}
