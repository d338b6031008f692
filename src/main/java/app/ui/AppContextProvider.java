package app.ui;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the application context a ContextualService is built with.
 */
public final class AppContextProvider implements Provider<Context> {
    private final Context context;

    public AppContextProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Context get() {
        return context;
    }
}
