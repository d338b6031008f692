package com.vallavio.game.twentyfortyenght.app;

import app.ui.AppUpdateInfo;
import app.ui.Preconditions2;
import app.ui.Strings;
import app.ui.UpdateCompleteListener;
import app.ui.UpdateTask;

public final class ReviewFlowListener implements UpdateCompleteListener<AppUpdateInfo> {
   public static final ReviewFlowListener INSTANCE = new ReviewFlowListener();

   @Override
   public final void onComplete(UpdateTask<AppUpdateInfo> it) {
      Preconditions2.checkNotNullValue(it, Strings.decode("GRg="));
      if (!it.isSuccessful()) {
         it.getException();
      }

   }
}
