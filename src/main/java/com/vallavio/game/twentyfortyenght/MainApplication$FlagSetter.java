package com.vallavio.game.twentyfortyenght;

import android.content.SharedPreferences;

import app.ui.Function1;
import app.ui.Lambda;
import app.ui.Strings;
import app.ui.Unit;

// Preferences edit callback that stores a boolean flag set to true.
public final class MainApplication$FlagSetter extends Lambda implements Function1 {
  public static final MainApplication$FlagSetter instance = new MainApplication$FlagSetter();

  public MainApplication$FlagSetter() {
    super(1);
  }

  public final void setFlag(SharedPreferences.Editor receiver) {
    receiver.putBoolean(Strings.get(""), true);
  }

  @Override
  public Object invoke(Object arg){
    setFlag((SharedPreferences.Editor) arg);
    return Unit.INSTANCE;
  }
}
