/*
 * Fetches the system status over HTTP as an RxJava stream, using a status URL read from
 * FeatureManager once, when the service is constructed. The constructor builds Gson, then Retrofit
 * with an io-scheduler call adapter and that Gson converter, and getSystemStatus creates a
 * SystemCall proxy from it on each call. When there is no FeatureManager instance or no status
 * URL, Retrofit stays null and getSystemStatus returns null instead of an Observable.
 */
package com.privalio.component.troubleshooting.service.status;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;
import com.privalio.features.FeatureManager;
import com.privalio.troubleshooting.model.source.SystemStatusSource;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SystemStatusService implements SystemStatusSource {

    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .build();

    private final Gson gson;
    private final Retrofit retrofit;

    public SystemStatusService() {
        Gson gson = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().create()");
        // gson must be set before createRetrofit runs, since the converter factory reads this
        // field; httpClient is already set by its field initializer.
        this.gson = gson;
        this.retrofit = createRetrofit();
    }

    private final Retrofit createRetrofit() {
        String statusUrl;
        FeatureManager featureManager = FeatureManager.getInstance();
        if (featureManager != null && (statusUrl = featureManager.getStatusUrl()) != null) {
            // Retrofit rejects a base URL whose path does not end in a slash, which would make the
            // constructor throw.
            return new Retrofit.Builder()
                    .baseUrl(statusUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(this.gson))
                    .client(this.httpClient)
                    .build();
        }
        return null;
    }

    private final SystemCall createSystemCall() {
        Retrofit retrofit = this.retrofit;
        if (retrofit != null) {
            return retrofit.create(SystemCall.class);
        }
        return null;
    }

    @Override
    public Observable<SystemStatusModel> getSystemStatus() {
        SystemCall call = createSystemCall();
        if (call != null) {
            return call.getSystemStatus();
        }
        return null;
    }
}
