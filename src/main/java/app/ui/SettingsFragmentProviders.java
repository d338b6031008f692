/*
 * Static entry for the settings fragment's view model: it calls the module and throws a
 * NullPointerException if the module returns null.
 */
package app.ui;

import dagger.internal.Preconditions;

public final class SettingsFragmentProviders {
    private SettingsFragmentProviders() {
    }

    public static GamesViewModel provideGamesViewModel(SettingsFragmentModule module, SettingsFragment fragment, GamesViewModel.Factory factory) {
        return Preconditions.checkNotNullFromProvides(module.provideGamesViewModel(fragment, factory));
    }
}
