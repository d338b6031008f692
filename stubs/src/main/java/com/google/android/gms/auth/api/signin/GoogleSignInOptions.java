/**
 * Stand-in for Google Sign-In (not the real library): what a sign-in asks for. The stand-in
 * signs in with no scopes, so the options only name which preset they came from.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /** The options Play Games sign-in uses. */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions("games");

    private final String preset;

    private GoogleSignInOptions(String preset) {
        this.preset = preset;
    }

    @Override
    public String toString() {
        return "GoogleSignInOptions{" + preset + "}";
    }

    /**
     * Copies the preset only; the real Builder also has requestEmail and requestScopes, absent
     * here.
     */
    public static final class Builder {
        private final String preset;

        public Builder(GoogleSignInOptions options) {
            this.preset = options.preset;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(preset);
        }
    }
}
