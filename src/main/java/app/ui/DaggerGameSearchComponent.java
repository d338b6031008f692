/*
 * Injects GameSearch with a MoveHistory built from the module. The factory checks the module when
 * the component is created, and every injectMembers call builds a MoveHistory through PageFactory
 * from the module and the storage that ContextProviderFactory supplies, then sets it through
 * PropertySetters.
 */
package app.ui;

import dagger.internal.Preconditions;

public final class DaggerGameSearchComponent implements GameSearchComponent {
  public final NamedFactory module;

  public DaggerGameSearchComponent(NamedFactory module) {
    this.module = module;
  }

  public static GameSearchComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(GameSearch instance) {
    // The instance returned by injectMembers is ignored, because inject only needs the field to be
    // set.
    injectMembers(instance);
  }

  /**
   * Builds a new MoveHistory on every call, so each injected instance gets its own.
   */
  public final MoveHistory moveHistory() {
    return PageFactory.createPage(module, ContextProviderFactory.provide(module));
  }

  /**
   * Returns the same instance it was given, so the call can be chained.
   */
  public final GameSearch injectMembers(GameSearch instance) {
    PropertySetters.injectMoveHistory(instance, moveHistory());
    return instance;
  }

  public static final class Factory implements GameSearchComponent.Factory {
    @Override
    public GameSearchComponent create(NamedFactory module) {
      // The module is checked here, when the component is created, not when it first injects.
      Preconditions.checkNotNull(module);
      return new DaggerGameSearchComponent(module);
    }
  }
}
