package com.privalio.isoline;

import j.c0;
import j.e0;
import j.g0;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Runs the prepared request synchronously on whatever thread calls it, using a fresh client each
 * time.
 */
final class IsolineCall<V> implements Callable<g0> {
   final e0 request;

   @Override
   public final g0 call() throws IOException {
      return (new c0()).a(this.request).execute();
   }

   IsolineCall(e0 request) {
      this.request = request;
   }
}
