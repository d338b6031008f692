package app.ui;

public final class PageFactory implements Factory<MoveHistory> {

    public static MoveHistory createPage(NamedFactory factory, ContextProvider contextProvider) {
        MoveHistory create = factory.create(contextProvider);
        // Every created page passes through checkNotNull before reaching the caller.
        Preconditions3.checkNotNull(create);
        return create;
    }
}
