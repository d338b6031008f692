package com.vallavio.game.twentyfortyenght.app;

import androidx.activity.ComponentActivity;

import app.ui.Callback2;
import app.ui.Lambda;
import app.ui.ViewModelProvider;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Callback2<ViewModelProvider.Factory> {
   public final ComponentActivity activity;

   public ViewModelFactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
