// Stand-in for Play services auth (not served here): only what the app calls.
package com.google.android.gms.auth.api.signin;

/** Extra access (such as Google Fit's) asked for with a sign-in. */
public interface GoogleSignInOptionsExtension {
}
