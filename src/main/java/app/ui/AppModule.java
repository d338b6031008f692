/*
 * Supplies the default ContextProvider and builds the Play Games implementation of AppServices
 * over it and the application; each provideAppServices call creates a new PlayGamesService.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.MainApplication;

/**
 * The application module: the game storage and the Play Games services, one of each for the app.
 */
public final class AppModule {

    /** The storage the engine's saved games live in, which the services share. */
    public final ContextProvider contextProvider() {
        return ContextProvider.getDefault();
    }

    public final AppServices provideAppServices(MainApplication application, ContextProvider contextProvider) {
        return new PlayGamesService(application, contextProvider);
    }
}
