/**
 * Stand-in for Google Sign-In (not the real library). Nothing is reached over the network: the
 * signed-in account is kept in memory (so a new process starts signed out). A sign-in screen
 * (the stand-in's SignInHubActivity) is opened with GoogleSignInClient.getSignInIntent() and, on
 * success, returns data carrying the stand-in's signed-in marker extras; tests build such data
 * with {@link #createSignInResultData(String, String)}.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** Stand-in only: the signed-in marker extra, the account id. */
    public static final String EXTRA_ACCOUNT_ID = "com.google.android.gms.auth.api.signin.standin.ACCOUNT_ID";
    /** Stand-in only: the account's display name, beside the marker. */
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.standin.DISPLAY_NAME";

    private static volatile GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    /** The account signed in in this process, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        // Ignores context, which the real library uses to read the account it saved on the device.
        return signedInAccount;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * The outcome of a sign-in screen, complete at once: the account, if {@code data} carries
     * the signed-in marker (it is then the signed-in account), else ApiException 12501
     * (SIGN_IN_CANCELLED).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data != null ? data.getStringExtra(EXTRA_ACCOUNT_ID) : null;
        if (id == null) {
            return Tasks.forException(new ApiException(
                    new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign-in was not completed")));
        }
        String displayName = data.getStringExtra(EXTRA_DISPLAY_NAME);
        GoogleSignInAccount account = new GoogleSignInAccount(id, displayName != null ? displayName : id);
        signedInAccount = account;
        return Tasks.forResult(account);
    }

    /**
     * Stand-in only, for tests: the result data a sign-in screen returns with RESULT_OK for the
     * account {@code id} named {@code displayName}.
     */
    public static Intent createSignInResultData(String id, String displayName) {
        return new Intent()
                .putExtra(EXTRA_ACCOUNT_ID, id)
                .putExtra(EXTRA_DISPLAY_NAME, displayName);
    }

    static GoogleSignInAccount signedIn() {
        return signedInAccount;
    }

    static void clear() {
        signedInAccount = null;
    }
}
