/*
 * Supplies MoveHistory instances for dependency injection: each get() takes a fresh
 * ContextProvider from the provider and passes it to the module's create method. createPage checks
 * the result with checkNotNull, which throws instead of returning null.
 */
package app.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageFactory implements Factory<MoveHistory> {
    private final NamedFactory module;
    private final Provider<ContextProvider> storageProvider;

    public PageFactory(NamedFactory module, Provider<ContextProvider> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    public static PageFactory create(NamedFactory module, Provider<ContextProvider> storageProvider) {
        return new PageFactory(module, storageProvider);
    }

    @Override
    public MoveHistory get() {
        return createPage(module, storageProvider.get());
    }

    public static MoveHistory createPage(NamedFactory factory, ContextProvider contextProvider) {
        MoveHistory create = factory.create(contextProvider);
        // A null result from create fails here rather than reaching callers.
        Preconditions.checkNotNull(create);
        return create;
    }
}
