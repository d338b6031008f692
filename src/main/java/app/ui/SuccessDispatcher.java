package app.ui;

public final class SuccessDispatcher implements Runnable {
  public final SuccessListenerHolder owner;
  public final Task result;

  public SuccessDispatcher(SuccessListenerHolder owner, Task result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run() {
    SuccessListenerHolder owner = this.owner;
    Task result = this.result;
    // The lock keeps the listener from being cleared between the null check and the call.
    synchronized (SuccessListenerHolder.getLock(owner)) {
      if (SuccessListenerHolder.getListener(owner) != null) {
        SuccessListenerHolder.getListener(owner).onSuccess(result.getResult());
      }
    }
  }
}
