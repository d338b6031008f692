/*
 * Builds the app-wide AppServices for Dagger. Each get() takes the application and the
 * ContextProvider from their providers and passes them, with the module, to the static
 * provideAppServices. That method calls the module and rejects a null result.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.MainApplication;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of the app-wide services (AppModule.provideAppServices); the component keeps one.
 */
public final class ServiceFactory implements Factory<AppServices> {
    private final AppModule module;

    private final Provider<MainApplication> applicationProvider;

    private final Provider<ContextProvider> contextProvider;

    public ServiceFactory(AppModule module, Provider<MainApplication> applicationProvider, Provider<ContextProvider> contextProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppServices get() {
        // Both providers are asked again on every call, so whether the same instances come back
        // depends on how the component binds them.
        return provideAppServices(module, applicationProvider.get(), contextProvider.get());
    }

    public static ServiceFactory create(AppModule module, Provider<MainApplication> applicationProvider, Provider<ContextProvider> contextProvider) {
        return new ServiceFactory(module, applicationProvider, contextProvider);
    }

    public static AppServices provideAppServices(AppModule module, MainApplication application, ContextProvider contextProvider) {
        // If the module returns null, Dagger's check throws a NullPointerException here instead of
        // handing null to an injection site.
        return Preconditions.checkNotNullFromProvides(module.provideAppServices(application, contextProvider));
    }
}
