package com.privalio.troubleshooting.model.source;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;

import g.a.m_2;

/**
 * Source of system status values delivered asynchronously through m_2.
 */
public interface SystemStatusSource {

  /**
   * Provides the current system status values.
   *
   * @return the current system status values.
   */
  m_2<SystemStatusModel> getSystemStatus();
}
