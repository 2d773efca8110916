/*
 * Retrofit service for subscription data. It lists products, the product types and subscriptions
 * for a bike, and posts a trial claim that completes with no decoded body.
 */
package com.privalio.ctkit.sdk.calls;

import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.ctkit.sdk.data.Product;
import com.privalio.ctkit.sdk.data.Subscription;
import com.privalio.ctkit.sdk.data.Trial;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CntSubscriptionCalls {
    /**
     * Every path starts with the provider segment, so each call names its provider. With no
     * leading slash, the paths resolve under the base URL path.
     */
    @GET("{provider}/v1/product")
    Observable<List<Product>> getProducts(@Path("provider") String provider);

    @GET("{provider}/v1/subscription/bike/{id}/product-type")
    Observable<List<CTProductTypeModel>> getProductType(@Path("provider") String provider, @Path("id") int bikeId);

    @GET("{provider}/v1/subscription/bike/{id}")
    Observable<List<Subscription>> getSubscriptionForBike(@Path("provider") String provider, @Path("id") int bikeId);

    @POST("{provider}/v1/claim")
    Completable claim(@Path("provider") String provider, @Body Trial trial);
}
