// Stand-in for Play services auth (not served here): only what the app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

/** Starts Google's sign-in screen; its result is read with GoogleSignIn.getSignedInAccountFromIntent. */
public final class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** The intent of Play services' sign-in activity (it lives in the app's own package). */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }
}
