/*
 * Keeps cookies in process memory for an OkHttp client. saveFromResponse replaces stored cookies
 * that share name, domain and path with the new ones, and loadForRequest prunes expired cookies
 * and returns those matching the request URL. Both methods synchronize on the jar, so pruning and
 * saving don't interleave, and nothing outlives the object.
 */
package com.privalio.network.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

public final class InMemoryCookieJar implements CookieJar {
    /**
     * Insertion-ordered, so loadForRequest returns cookies in the order they were saved.
     */
    private final LinkedHashSet<Cookie> cookieStore = new LinkedHashSet<>();

    @Override
    public synchronized void saveFromResponse(@NotNull HttpUrl url, @NotNull List<Cookie> cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(cookies, "cookies");

        // A stored cookie with the same name, domain and path is removed first, so the new one
        // replaces it.
        for (Cookie cookie : cookies) {
            Iterator<Cookie> storedIterator = this.cookieStore.iterator();
            while (storedIterator.hasNext()) {
                Cookie stored = storedIterator.next();
                if (stored.name().equals(cookie.name())
                        && stored.domain().equals(cookie.domain())
                        && stored.path().equals(cookie.path())) {
                    storedIterator.remove();
                }
            }
        }
        // Added after the removal pass, so a replaced cookie moves to the end of the iteration
        // order.
        this.cookieStore.addAll(cookies);
    }

    @NotNull
    @Override
    public synchronized List<Cookie> loadForRequest(@NotNull HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        List<Cookie> arrayList = new ArrayList<>();
        Iterator<Cookie> iterator = this.cookieStore.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "cookieStore.iterator()");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "it.next()");
            Cookie okCookie = (Cookie) next;
            // drop expired cookies, keep the ones matching the url
            if (okCookie.expiresAt() < System.currentTimeMillis()) {
                iterator.remove();
            } else if (okCookie.matches(url)) {
                arrayList.add(okCookie);
            }
        }
        return arrayList;
    }
}
