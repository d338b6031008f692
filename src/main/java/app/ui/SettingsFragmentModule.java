package app.ui;

import androidx.lifecycle.ViewModelProvider;

/**
 * Module of the settings fragment: its view model, kept in the fragment's store.
 */
public final class SettingsFragmentModule {

    public final GamesViewModel provideGamesViewModel(SettingsFragment fragment, GamesViewModel.Factory factory) {
        return new ViewModelProvider(fragment, factory).get(GamesViewModel.class);
    }
}
