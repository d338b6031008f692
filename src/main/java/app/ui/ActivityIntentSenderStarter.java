/*
 * Adapts an Activity to Play Core's IntentSenderForResultStarter. A flow started through the
 * interface then delivers its result to that activity's onActivityResult under the given request
 * code.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.play.core.common.IntentSenderForResultStarter;

/** Starts an update flow's intent sender from an activity, which gets the result. */
public final class ActivityIntentSenderStarter implements IntentSenderForResultStarter {
    public final Activity activity;

    public ActivityIntentSenderStarter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
            int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // All arguments pass through unchanged, and a SendIntentException from the activity
        // reaches the caller.
        activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
}
