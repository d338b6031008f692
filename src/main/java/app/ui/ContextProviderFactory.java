package app.ui;

import dagger.internal.Factory;

public final class ContextProviderFactory implements Factory<ContextProvider> {
    private final NamedFactory module;

    public ContextProviderFactory(NamedFactory module) {
        this.module = module;
    }

    @Override
    public ContextProvider get() {
        return provide(module);
    }

    public static ContextProviderFactory create(NamedFactory module) {
        return new ContextProviderFactory(module);
    }

    public static ContextProvider provide(NamedFactory module) {
        ContextProvider provider = module.getDispatcher();
        Preconditions3.checkNotNull(provider);
        return (ContextProvider) provider;
    }
}
