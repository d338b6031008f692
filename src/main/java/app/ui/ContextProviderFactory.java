/*
 * Dagger factory whose get() returns the ContextProvider from the stored NamedFactory's
 * getDispatcher(), throwing through Preconditions.checkNotNull if that call returns null; create
 * and the constructor only store the module.
 */
package app.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
        Preconditions.checkNotNull(provider);
        return (ContextProvider) provider;
    }
}
