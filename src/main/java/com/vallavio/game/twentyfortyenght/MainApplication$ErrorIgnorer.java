package com.vallavio.game.twentyfortyenght;

import io.reactivex.functions.Consumer;

// Global Rx error handler that discards every error it receives.
public final class MainApplication$ErrorIgnorer<T> implements Consumer<Throwable> {
  public static final MainApplication$ErrorIgnorer instance = new MainApplication$ErrorIgnorer<>();

  public MainApplication$ErrorIgnorer() {
  }

  @Override
  public final void accept(Throwable t) {
  }
}
