package com.vallavio.game.twentyfortyenght;

import app.ui.ErrorConsumer;

// Global Rx error handler that discards every error it receives.
public final class MainApplication$ErrorIgnorer<T> implements ErrorConsumer<Throwable> {
  public static final MainApplication$ErrorIgnorer instance = new MainApplication$ErrorIgnorer<>();

  public MainApplication$ErrorIgnorer() {
  }

  @Override
  public final void accept(Throwable t) {
  }
}
