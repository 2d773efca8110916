package com.privalio.troubleshooting.model.source;

import android.content.Context;

import g.a.m_2;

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
  m_2<Boolean> checkAvailability(Context context);
}
