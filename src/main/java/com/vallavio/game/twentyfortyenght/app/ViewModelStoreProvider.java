/*
 * Zero-argument function that returns the given activity's ViewModelStore after a non-null check.
 * ViewModelLazy in HomeActivity calls it on first access, so the store is read once the activity
 * is running rather than during construction.
 */
package com.vallavio.game.twentyfortyenght.app;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.Preconditions2;
import app.ui.Strings;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final ComponentActivity activity;

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      Preconditions2.checkNotNullValue(viewModelStore, Strings.decode(""));
      return viewModelStore;
   }
}
