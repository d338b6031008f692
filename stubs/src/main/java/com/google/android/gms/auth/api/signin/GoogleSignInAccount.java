/**
 * Stand-in for Google Sign-In (not the real library): a signed-in account, known by an id and
 * a display name.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String id;
    private final String displayName;

    GoogleSignInAccount(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GoogleSignInAccount && ((GoogleSignInAccount) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
