package com.privalio.isoline;

import io.reactivex.functions.Function;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

/**
 * Maps an HTTP reply to polygon rings; a reply without a body or rings gives an empty array, and malformed JSON
 * throws.
 */
final class IsolineResponseParser<T, R> implements Function<Response, double[][][]> {
   public static final IsolineResponseParser INSTANCE = new IsolineResponseParser();

   @Override
   public final double[][][] apply(Response response) throws IOException, JSONException {
      Intrinsics.checkNotNullParameter(response, "response");
      ResponseBody body = response.body();
      // Reading the body as a string consumes it, so it can be read only once.
      String jsonString = body != null ? body.string() : null;
      double[][][] rings = jsonString != null ? IsolineClient.parseResponse(IsolineClient.INSTANCE, jsonString) : null;
      return rings != null ? rings : new double[0][][];
   }
}
