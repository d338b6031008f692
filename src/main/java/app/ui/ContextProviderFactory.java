package app.ui;

public final class ContextProviderFactory implements BindingFactory<ContextProvider> {
    public static ContextProvider provide(NamedFactory module) {
        ContextProvider provider = module.getDispatcher();
        Preconditions3.checkNotNull(provider);
        return (ContextProvider) provider;
    }
}
