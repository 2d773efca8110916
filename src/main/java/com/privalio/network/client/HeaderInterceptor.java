/*
 * OkHttp interceptor that copies a map of headers onto every outgoing request. The map starts with
 * accept: application/json, and addHeader can add or overwrite entries, which then apply to all
 * later requests.
 */
package com.privalio.network.client;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class HeaderInterceptor implements Interceptor {
    @NotNull
    private HashMap<String, String> headers = new HashMap<>();

    public HeaderInterceptor() {
        this.headers.put("accept", "application/json");
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {

        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        // Request.Builder.addHeader appends rather than replaces, so a header already on the
        // incoming request is kept alongside the stored value; the map's iteration order is not
        // fixed.
        Iterator<String> it = this.headers.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "key");
            String obj = this.headers.get(next);
            Intrinsics.checkNotNull(obj);
            requestBuilder.addHeader(next, obj);
        }

        return chain.proceed(requestBuilder.build());
    }

    public final void addHeader(@NotNull String key, @NotNull String value) {

        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.headers.put(key, value);
    }
}
