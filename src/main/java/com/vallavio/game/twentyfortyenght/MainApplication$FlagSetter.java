package com.vallavio.game.twentyfortyenght;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.Strings;
import kotlin.Unit;

// Preferences edit callback that stores a boolean flag set to true.
public final class MainApplication$FlagSetter extends Lambda implements Function1 {
  public static final MainApplication$FlagSetter instance = new MainApplication$FlagSetter();

  public MainApplication$FlagSetter() {
    super(1);
  }

  public final void setFlag(SharedPreferences.Editor receiver) {
    receiver.putBoolean(Strings.get("c11"), true);
  }

  @Override
  public Object invoke(Object arg){
    setFlag((SharedPreferences.Editor) arg);
    return Unit.INSTANCE;
  }
}
