/*
 * Singleton completion callback for the remote-config fetch started in HomeActivity.onCreate. It
 * checks that its task argument is non-null and reads the Boolean result only when the task
 * succeeded.
 */
package com.vallavio.game.twentyfortyenght.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ui.Preconditions2;
import app.ui.Strings;

public final class ConfigCompleteListener implements OnCompleteListener<Boolean> {
   public static final ConfigCompleteListener INSTANCE = new ConfigCompleteListener();

   @Override
   public final void onComplete(Task<Boolean> it) {
      Preconditions2.checkNotNullParameter(it, Strings.decode(""));
      if (it.isSuccessful()) {
         Boolean updated = it.getResult();
      }

   }
}
