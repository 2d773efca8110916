package com.privalio.network.client;

import j.e0;
import j.g0;
import j.z;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.y.c.l_2;

import org.jetbrains.annotations.NotNull;

/**
 * Puts every stored header on each outgoing request, starting with accept: application/json.
 */
public final class HeaderInterceptor implements z {
    @NotNull
    private HashMap<String, String> headers = new HashMap<>();

    public HeaderInterceptor() {
        this.headers.put("accept", "application/json");
    }

    @NotNull
    @Override
    public g0 a(@NotNull z.a chain) throws IOException {

        l_2.e(chain, "chain");
        e0.a requestBuilder = chain.request().h();
        // HashMap order, so headers are applied in no fixed order.
        Iterator<String> it = this.headers.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            l_2.d(next, "key");
            String obj = this.headers.get(next);
            l_2.c(obj);
            requestBuilder.a(next, obj);
        }

        return chain.a(requestBuilder.b());
    }

    public final void addHeader(@NotNull String key, @NotNull String value) {

        l_2.e(key, "key");
        l_2.e(value, "value");
        // A repeated key overwrites the earlier value; the change reaches requests made after this
        // call.
        this.headers.put(key, value);
    }
}
