// Stand-in for Play services location (not served here): only what the app calls.
package com.google.android.gms.location;

/** Receives location updates; the app only holds one by type. */
public class LocationCallback {
}
