package app.ui;

import android.content.Context;

public final class ContextServiceFactory implements Provider3 {
    public final Provider3<Context> contextProvider;
    public final Provider3<Settings2> settingsProvider;

    public ContextServiceFactory(Provider3<Context> contextProvider, Provider3<Settings2> settingsProvider) {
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
