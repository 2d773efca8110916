// Stand-in for Play services auth (not served here): only what the app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

/**
 * Google sign-in. No Google account can sign in here: the answer is "not signed in" (null) unless a
 * test has set an account with setSignedInAccountForTest.
 */
public final class GoogleSignIn {
    private static GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }

    /** The signed-in account to use with the extension's APIs; null when nobody is signed in. */
    public static GoogleSignInAccount getAccountForExtension(Context context, GoogleSignInOptionsExtension extension) {
        return signedInAccount;
    }

    /** Stand-in only: signs a test account in (null signs out). */
    public static void setSignedInAccountForTest(GoogleSignInAccount account) {
        signedInAccount = account;
    }
}
