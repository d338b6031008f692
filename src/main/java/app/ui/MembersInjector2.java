package app.ui;

import dagger.internal.Preconditions;

public final class MembersInjector2 implements ResultCallback2 {
  public final NamedFactory provider;

  public MembersInjector2(NamedFactory provide) {
    this.provider = provide;
  }

  public static ResultCallback2.Factory factory() {
    return new Factory();
  }

  @Override
  public void handle(GameSearch instance) {
    injectMembers(instance);
  }

  /**
   * Builds a new MoveHistory on every call, so each injected instance gets its own.
   */
  public final MoveHistory createMembers() {
    return PageFactory.createPage(provider, ContextProviderFactory.provide(provider));
  }

  /**
   * Returns the same instance it was given, so the call can be chained.
   */
  public final GameSearch injectMembers(GameSearch instance) {
    PropertySetters.injectMoveHistory(instance, createMembers());
    return instance;
  }

  public static final class Factory implements ResultCallback2.Factory {
    @Override
    public ResultCallback2 create(NamedFactory paramProvider3) {
      // The provider is checked here, when the injector is created, not when it first injects.
      Preconditions.checkNotNull(paramProvider3);
      return new MembersInjector2(paramProvider3);
    }
  }
}
