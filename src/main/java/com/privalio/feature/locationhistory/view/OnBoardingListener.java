/*
 * One method with no arguments, so a lambda can implement it directly.
 */
package com.privalio.feature.locationhistory.view;

/**
 * The location-history onboarding pages were gone through (their finish button was tapped).
 */
public interface OnBoardingListener {
    void onOnBoardingFinished();
}
