package com.privalio.troubleshooting.model.source;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Indicates a class that can perform availability checks.
 */
public interface AvailabilityChecker {

  /**
   * Check if a system is available.
   *
   * @param context the Context.
   * @return whether the system is enabled.
   */
  Observable<Boolean> checkAvailability(Context context);
}
