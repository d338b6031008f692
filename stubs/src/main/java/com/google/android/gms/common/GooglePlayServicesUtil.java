/**
 * Stand-in for the GMS base library (not the real library): the error dialog for a Google Play
 * services connection problem. The stand-in has nothing to resolve: the dialog only tells the
 * error code and closes, and starts no activity for {@code requestCode}.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    /** A dialog telling the connection error {@code errorCode}; null for 0 (no error). */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode == 0) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
