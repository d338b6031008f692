package app.ui;

import dagger.android.DispatchingAndroidInjector;

/**
 * Members injection of SettingsFragment, which has no Dagger base class: its dispatching injector
 * and its view model.
 */
public final class SettingsFragmentInjector {
    private SettingsFragmentInjector() {
    }

    public static void injectFragmentInjector(SettingsFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.resultEvents = androidInjector;
    }

    public static void injectPresenter(SettingsFragment instance, GamesViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
