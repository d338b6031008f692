package app.ui;

/** Fallback listener that hands the value to {@link Builder#apply} and rethrows whatever it throws without wrapping. */
public final class ThrowingListener implements Listener {
  public static final ThrowingListener INSTANCE = new ThrowingListener();

  @Override
  public final void onEvent(Object impl, Object data) {
    try {
      Builder.apply(impl, (ValueCallback) data);
      throw null;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
