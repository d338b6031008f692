/*
 * Base sign-in activity that tracks two flags. The first is signInInProgress, which survives
 * recreation through the saved instance state. The second is a boolean in shared preferences,
 * written by saveSignInFlag and read by isSignInSaved. Errors are shown through
 * ErrorDialogFragment. A Play services error dialog built by that fragment reports back to
 * onActivityResult with request code 12931, and dismissing the fragment clears signInInProgress
 * through clearProgress. ErrorMessages turns a result code into a message string.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.HashMap;

import dagger.android.support.DaggerAppCompatActivity;
import kotlin.Unit;

public abstract class SignInActivity extends DaggerAppCompatActivity {


    /**
     * This is cleared by a dialog dismissal or by any result for request 12931, and onCreate
     * restores it from the saved bundle.
     */
    public boolean signInInProgress;

    public static final ErrorMessages companion = new ErrorMessages();

    /**
     * Static bridge that lets the nested fragment clear the flag on its host.
     */
    public static final void clearProgress(SignInActivity activity) {
        activity.clearInProgress();
    }

    /**
     * Returns false when nothing has been stored yet, because false is the default passed to
     * getBoolean.
     */
    public final boolean isSignInSaved() {
        SharedPreferences preferences = this.getSharedPreferences(Strings.text("e1"), 0);
        return preferences.getBoolean(Strings.text("e2"), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google Play services error resolution dialog
        if (requestCode == 12931) {
            // Any result for this request ends the in-progress state before the code is examined.
            this.signInInProgress = false;
            // Codes -1 and 10001 change nothing more, and code 0 only stores the flag as true.
            // Every other code stores the flag and shows a message: for example, 10003 gets its
            // own string, while 42 gets the default one.
            switch (resultCode) {
                case -1:
                    break;
                case 0:
                    this.saveSignInFlag(true);
                    break;
                case 10001:
                    break;
                default:
                    this.saveSignInFlag(true);
                    String message = ErrorMessages.getMessage(companion, this, resultCode);
                    this.showErrorDialog(message);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start has no bundle, so the flag starts false. After recreation it takes the
        // value written in onSaveInstanceState.
        this.signInInProgress = savedInstanceState != null && savedInstanceState.getBoolean(Strings.text(""));
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this, (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)).build());
        Preconditions2.checkNotNullExpressionValue(signInClient, Strings.text(""));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Preconditions2.checkNotNullParameter(outState, Strings.text(""));
        super.onSaveInstanceState(outState);
        outState.putBoolean(Strings.text(""), this.signInInProgress);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.isSignInSaved();
    }

    public final void clearInProgress() {
        this.signInInProgress = false;
    }

    public final void saveSignInFlag(boolean value) {
        SharedPreferences preferences = this.getSharedPreferences(Strings.text("e1"), 0);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously,
        // without reporting failure.
        preferences.edit().putBoolean(Strings.text("e2"), value).apply();
    }

    public final void showErrorDialog(String message) {
        // The message travels in the fragment's arguments, so it survives recreation of the
        // dialog.
        ErrorDialogFragment dialogFragment = ErrorDialogFragment.companion.newInstance(message);
        dialogFragment.show(this.getSupportFragmentManager(), Strings.text(""));
    }

    public static final class ErrorDialogFragment extends DialogFragment {
        public static final Factory companion = new Factory();
        public SignInActivity host;
        public HashMap cache;

        @Override
        public void onAttach(Context context) {
            Preconditions2.checkNotNullParameter(context, Strings.text(""));
            super.onAttach(context);
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                throw new NullPointerException(Strings.text(""));
            } else {
                // The cast requires a SignInActivity host, so any other activity fails here with a
                // ClassCastException.
                this.host = (SignInActivity) activity;
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = this.getArguments();
            // Fragments made by Factory always carry arguments, so one created without them cannot
            // build a dialog.
            if (arguments == null) {
                throw new IllegalArgumentException();
            } else {
                Preconditions2.checkNotNullExpressionValue(arguments, Strings.text(""));
                Dialog dialog;
                // An int under e3 selects the Play services dialog, whose result returns to
                // onActivityResult under request code 12931. Otherwise an alert shows the string
                // under e4 with one button and no listener, so pressing the button only dismisses
                // the alert.
                if (arguments.containsKey(Strings.text("e3"))) {
                    dialog = GooglePlayServicesUtil.getErrorDialog(arguments.getInt(Strings.text("e3")), this.requireActivity(), 12931);
                    Preconditions2.checkNotNull(dialog);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
                    builder.setMessage(arguments.getString(Strings.text("e4")));
                    builder.setPositiveButton(17039370, null);
                    dialog = builder.create();
                }

                Preconditions2.checkNotNullExpressionValue(dialog, Strings.text(""));
                return dialog;
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            Preconditions2.checkNotNullParameter(dialog, Strings.text(""));
            super.onDismiss(dialog);
            // With no host recorded, dismissal throws instead of skipping the clear.
            SignInActivity host = this.host;
            if (host != null) {
                clearProgress(host);
            } else {
                Preconditions2.throwNpe(Strings.text(""));
                throw null;
            }
        }

        public void clearCache() {
            HashMap cache = this.cache;
            if (cache != null) {
                cache.clear();
            }

        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            this.clearCache();
        }

        public static final class Factory {

            public final ErrorDialogFragment newInstance(String message) {
                Preconditions2.checkNotNullParameter(message, Strings.text(""));
                ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
                Bundle arguments = new Bundle();
                // Only the message key is set, so fragments from this factory always take the
                // alert branch of onCreateDialog.
                arguments.putString(Strings.text("e4"), message);
                Unit unit = Unit.INSTANCE;
                dialogFragment.setArguments(arguments);
                return dialogFragment;
            }
        }
    }

    public static final class ErrorMessages {

        public static final String getMessage(ErrorMessages messages, Context context, int errorCode) {
            return messages.messageFor(context, errorCode);
        }

        public final String messageFor(Context context, int errorCode) {
            String message;
            // Codes 10002, 10003 and 10004 each have their own string resource. Any other code,
            // including -1 or 0, falls through to the default string.
            switch (errorCode) {
                case 10002:
                    message = context.getString(2131951905);
                    Preconditions2.checkNotNullExpressionValue(message, Strings.text(""));
                    break;
                case 10003:
                    message = context.getString(2131951762);
                    Preconditions2.checkNotNullExpressionValue(message, Strings.text(""));
                    break;
                case 10004:
                    message = context.getString(2131951761);
                    Preconditions2.checkNotNullExpressionValue(message, Strings.text(""));
                    break;
                default:
                    message = context.getString(2131951973);
                    Preconditions2.checkNotNullExpressionValue(message, Strings.text(""));
            }

            return message;
        }
    }
}
