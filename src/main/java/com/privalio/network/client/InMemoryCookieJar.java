package com.privalio.network.client;

import j.n_2;
import j.p;
import j.y;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.y.c.l_2;

import org.jetbrains.annotations.NotNull;

/**
 * Cookies live only in this object and are gone when it is discarded.
 */
public final class InMemoryCookieJar implements p {
    private final LinkedHashSet<n_2> cookieStore = new LinkedHashSet<>();

    @Override
    public synchronized void a(@NotNull y url, @NotNull List<n_2> cookies) {
        l_2.e(url, "url");
        l_2.e(cookies, "cookies");

        // LinkedHashSet skips a cookie equal to one already stored; the stored one is kept, not
        // replaced.
        this.cookieStore.addAll(cookies);
    }

    @NotNull
    @Override
    public synchronized List<n_2> b(@NotNull y url) {
        l_2.e(url, "url");
        List<n_2> arrayList = new ArrayList<>();
        Iterator<n_2> iterator = this.cookieStore.iterator();
        l_2.d(iterator, "cookieStore.iterator()");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            l_2.d(next, "it.next()");
            n_2 okCookie = (n_2) next;
            // drop expired cookies, keep the ones matching the url
            if (okCookie.e() < System.currentTimeMillis()) {
                iterator.remove();
            } else if (okCookie.f(url)) {
                arrayList.add(okCookie);
            }
        }
        return arrayList;
    }
}
