/**
 * Stand-in for Google Sign-In (not the real library): starts, restores and ends a sign-in
 * against the in-memory account of {@link GoogleSignIn}. Its tasks are complete at once; their
 * listeners run on the main looper.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    /** Stand-in only: the action of the sign-in screen's intent. The stand-in's SignInHubActivity handles it. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.standin.SIGN_IN";

    /** The stand-in asks for no scopes, so {@code options} change nothing. */
    GoogleSignInClient(GoogleSignInOptions options) {
    }

    /** The intent of the sign-in screen; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        // The real client's intent carries the options to the sign-in screen; this one carries
        // only the action.
        return new Intent(ACTION_SIGN_IN);
    }

    /** The signed-in account, or ApiException 4 (SIGN_IN_REQUIRED) when nobody is signed in. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.signedIn();
        if (account == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Nobody is signed in")));
        }
        return Tasks.forResult(account);
    }

    /** Forgets the signed-in account. */
    public Task<Void> signOut() {
        GoogleSignIn.clear();
        return Tasks.forResult(null);
    }
}
