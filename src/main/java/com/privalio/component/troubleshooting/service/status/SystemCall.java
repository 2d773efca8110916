/*
 * Declares the Retrofit call that fetches the base URL itself and converts its body into a
 * SystemStatusModel.
 */
package com.privalio.component.troubleshooting.service.status;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface SystemCall {
    @GET(".")
    Observable<SystemStatusModel> getSystemStatus();
}
