/*
 * Retrofit service for the activity endpoint: lists activities whole or by offset and limit, each
 * wrapped in an Envelope, and dismisses one or all of them through DELETE calls that complete with
 * no decoded body.
 */
package com.privalio.ctkit.sdk.calls;

import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CTActivityCenterCalls {
    @GET("activity/")
    Observable<Envelope<List<CTActivityModel>>> fetchAllActivities();

    /**
     * Same path as the unpaged call; only the offset and limit query parameters differ.
     */
    @GET("activity/")
    Observable<Envelope<List<CTActivityModel>>> fetchAllActivitiesPaginated(@Query("offset") int offset, @Query("limit") int limit);

    @DELETE("activity/{id}")
    Completable dismissActivity(@Path("id") String id);

    @DELETE("activity/")
    Completable dismissAllActivities();
}
