package app.ui;

import android.content.Context;

import javax.inject.Provider;

public final class ContextServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Settings2> settingsProvider;

    public ContextServiceFactory(Provider<Context> contextProvider, Provider<Settings2> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must be an AppContextProvider or this cast throws ClassCastException;
        // every call builds a new ContextualService.
        return new ContextualService(((AppContextProvider) contextProvider).get(), settingsProvider.get());
    }
}
