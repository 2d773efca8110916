package com.privalio.isoline;

import g.a.d0.o;

import j.g0;
import j.h0;

import java.io.IOException;

import kotlin.y.c.l_2;

import org.json.JSONException;

/**
 * Maps an HTTP reply to polygon rings; a reply without a body gives null, and malformed JSON
 * throws.
 */
final class IsolineResponseParser<T, R> implements o<g0, double[][][]> {
   public static final IsolineResponseParser INSTANCE = new IsolineResponseParser();

   @Override
   public final double[][][] apply(g0 response) throws IOException, JSONException {
      l_2.e(response, "response");
      h0 body = response.a();
      // Reading the body as a string consumes it, so it can be read only once.
      String jsonString = body != null ? body.string() : null;
      return jsonString != null ? IsolineClient.parseResponse(IsolineClient.INSTANCE, jsonString) : null;
   }
}
