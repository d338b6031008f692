/*
 * Adds a play fragment built from the stored parameters into the activity's container.
 * ChallengeActivity.onCreate registers it as a one-shot pre-draw listener on the root view; run
 * never reads the stored view.
 */
package com.vallavio.game.twentyfortyenght.app.challenge;

import android.view.View;

import app.ui.AdRequestParams;
import app.ui.ChallengePlayFragment;

public final class ShowFragmentRunnable implements Runnable {
    public final View view;
    public final ChallengeActivity activity;
    public final AdRequestParams params;

    @Override
    public final void run() {
        ChallengePlayFragment.Factory factory = ChallengePlayFragment.factory;
        factory.addTo(activity, 2131427495, activity.getSupportFragmentManager(), factory.createArgs(params));
    }

    public ShowFragmentRunnable(View view, ChallengeActivity activity, AdRequestParams params) {
        this.view = view;
        this.activity = activity;
        this.params = params;
    }
}
