// Stand-in for Play services auth (not served here): only what the app calls.
package com.google.android.gms.auth.api.signin;

/** A signed-in Google account. Only a test makes one here (see GoogleSignIn). */
public class GoogleSignInAccount {
    private final String email;
    private String idToken;

    /** Stand-in only: lets a test create the account it signs in with. */
    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /** Stand-in only: the ID token a test hands to the app's social login. */
    public GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
