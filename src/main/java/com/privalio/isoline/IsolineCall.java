/*
 * Runs one prepared HTTP request synchronously on the calling thread with a new OkHttpClient, so
 * the Observable wrapping it decides where the blocking call happens.
 */
package com.privalio.isoline;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.Callable;

final class IsolineCall<V> implements Callable<Response> {
   final Request request;

   @Override
   public final Response call() throws IOException {
      return (new OkHttpClient()).newCall(this.request).execute();
   }

   IsolineCall(Request request) {
      this.request = request;
   }
}
