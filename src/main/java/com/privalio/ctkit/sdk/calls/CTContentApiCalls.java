/*
 * Retrofit service that fetches one content item by id; the leading slash makes the path resolve
 * from the host root.
 */
package com.privalio.ctkit.sdk.calls;

import com.privalio.ctkit.sdk.data.CTContentResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CTContentApiCalls {
    @GET("/{id}")
    Observable<CTContentResponseModel> fetchContent(@Path("id") String id);
}
