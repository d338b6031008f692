package com.vallavio.game.twentyfortyenght.app;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import app.ui.Preconditions2;
import app.ui.Strings;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewFlowListener implements OnCompleteListener<AppUpdateInfo> {
   public static final ReviewFlowListener INSTANCE = new ReviewFlowListener();

   @Override
   public final void onComplete(Task<AppUpdateInfo> it) {
      Preconditions2.checkNotNullValue(it, Strings.decode("GRg="));
      if (!it.isSuccessful()) {
         it.getException();
      }

   }
}
