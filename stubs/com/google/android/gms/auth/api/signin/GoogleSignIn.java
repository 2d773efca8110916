// Stand-in for Play services auth (not served here): only what the app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /** The account that the sign-in screen's result hands back; fails with SIGN_IN_REQUIRED when nobody is signed in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return signedInAccount != null ? Tasks.forResult(signedInAccount)
                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    /** The signed-in account to use with the extension's APIs; null when nobody is signed in. */
    public static GoogleSignInAccount getAccountForExtension(Context context, GoogleSignInOptionsExtension extension) {
        // The extension is ignored, and null comes back when nobody is signed in. The library
        // instead falls back to a default account.
        return signedInAccount;
    }

    /** Stand-in only: signs a test account in (null signs out). */
    public static void setSignedInAccountForTest(GoogleSignInAccount account) {
        signedInAccount = account;
    }
}
