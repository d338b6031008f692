/*
 * Completion callback for the Play Core app-update-info task. It checks that the task is not null
 * and then looks at whether it succeeded.
 */
package com.vallavio.game.twentyfortyenght.app;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import app.ui.Preconditions2;
import app.ui.Strings;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class UpdateInfoCompleteListener implements OnCompleteListener<AppUpdateInfo> {
   /**
    * Shared single instance. The listener keeps no state, so one instance serves every
    * registration.
    */
   public static final UpdateInfoCompleteListener INSTANCE = new UpdateInfoCompleteListener();

   @Override
   public final void onComplete(Task<AppUpdateInfo> it) {
      Preconditions2.checkNotNullValue(it, Strings.decode("GRg="));
      if (!it.isSuccessful()) {
         it.getException();
      }

   }
}
