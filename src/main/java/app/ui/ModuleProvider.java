/*
 * Dagger factory for the ContextProvider built by AppModule. Both get() and the static provide()
 * call module.contextProvider() each time, and Preconditions.checkNotNull rejects a null result
 * with NullPointerException.
 */
package app.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvider implements Factory<ContextProvider> {
    public final AppModule module;

    public ModuleProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public ContextProvider get() {
        return provide(this.module);
    }

    public static ModuleProvider create(AppModule module) {
        return new ModuleProvider(module);
    }

    public static ContextProvider provide(AppModule instance) {
        ContextProvider provider = instance.contextProvider();
        Preconditions.checkNotNull(provider);
        return provider;
    }
}
