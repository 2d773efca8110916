package com.privalio.troubleshooting.model.source;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;

import io.reactivex.Observable;

/**
 * Source of system status values delivered asynchronously through Observable.
 */
public interface SystemStatusSource {

  /**
   * Provides the current system status values.
   *
   * @return the current system status values.
   */
  Observable<SystemStatusModel> getSystemStatus();
}
