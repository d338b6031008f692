/**
 * Stand-in for Google Sign-In's sign-in screen (not the real library): no Google account is
 * reached. It handles GoogleSignInClient.ACTION_SIGN_IN (declared in the app's manifest) and
 * offers one stand-in account: choosing it answers RESULT_OK with the stand-in's signed-in
 * marker (GoogleSignIn.createSignInResultData); backing out answers RESULT_CANCELED.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class SignInHubActivity extends Activity {

    /** The one account the stand-in offers. */
    static final String ACCOUNT_ID = "standin-player";
    static final String DISPLAY_NAME = "Player";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        TextView note = new TextView(this);
        note.setText("Stand-in sign-in: no Google account is reached.");
        Button account = new Button(this);
        account.setText("Sign in as " + DISPLAY_NAME);
        account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK, GoogleSignIn.createSignInResultData(ACCOUNT_ID, DISPLAY_NAME));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(note);
        layout.addView(account);
        setContentView(layout);
    }
}
