/*
 * Fetches a cycling isodistance area around a location from an isoline web service and turns it
 * into coordinate rings. fetchIsolines builds the request URL and returns an Observable. Once
 * subscribed, that Observable runs IsolineCall to execute the request and maps the reply through
 * IsolineResponseParser, which reaches parsePolygons through the static parseResponse bridge. No
 * request is made until subscription, and the singleton keeps no state between calls.
 */
package com.privalio.isoline;

import android.content.Context;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Location;

import io.reactivex.Observable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IsolineClient {
   public static final IsolineClient INSTANCE;

   private IsolineClient() {
   }

   /**
    * The interval is sent as the isodistance value, and the key comes from string resources. The
    * base URL comes from ServerConfig with a built-in default; if the combined URL cannot be
    * parsed, the method returns null instead of an Observable, so callers must check.
    */
   public final Observable<double[][][]> fetchIsolines(Context context, Location location, int interval) {
      Intrinsics.checkNotNullParameter( context, "context");
      Intrinsics.checkNotNullParameter( location, "location");
      String iso4Apikey = context.getResources().getString(R.string.iso4_api_key);
      Intrinsics.checkNotNullExpressionValue(iso4Apikey, "context.resources.getString(R.string.iso4_api_key)");
      HttpUrl isolineUrl = HttpUrl.Companion.parse(com.privalio.base.ServerConfig.url("isoline", "https://www.iso4app.net/rest/1.3/") + "isoline.json");
      if (isolineUrl != null) {
         HttpUrl.Builder url = isolineUrl.newBuilder();
         if (url != null) {
            // The parameters come from a HashMap, so their order in the query string is not fixed.
            for (Map.Entry param : MapsKt.hashMapOf(TuplesKt.to("licKey", iso4Apikey), TuplesKt.to("type", "isodistance"), TuplesKt.to("value", String.valueOf(interval)), TuplesKt.to("lat", String.valueOf(location.getLat())), TuplesKt.to("lng", String.valueOf(location.getLon())), TuplesKt.to("mobility", "bicycle"), TuplesKt.to("reduceQueue", "false"), TuplesKt.to("avoidTolls", "true"), TuplesKt.to("restrictedAreas", "true"), TuplesKt.to("fastestRouting", "true"), TuplesKt.to("concavity", "6"), TuplesKt.to("buffering", "3")).entrySet()) {
               url.addQueryParameter((String)param.getKey(), (String)param.getValue());
            }

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url.build());
            Request request = requestBuilder.build();
            // fromCallable defers the network call until subscription, and an IOException thrown
            // by it reaches subscribers as an error.
            return Observable.fromCallable(new IsolineCall<>(request)).map(IsolineResponseParser.INSTANCE);
         }
      }

      return null;
   }

   /**
    * Reads only the first entry of the polygons array and needs both its exterior and interior
    * keys; otherwise it returns null, which the parser turns into an empty array. Each point keeps
    * the first two numbers of its coordinate array. Example:
    * {"polygons":[{"exterior":[[1.5,2.5],[3.0,4.0]],"interior":[]}]} gives result[0] =
    * {{1.5,2.5},{3.0,4.0}} and an empty result[1].
    */
   private final double[][][] parsePolygons(final String responseString) throws JSONException {
      JSONObject responseJson = new JSONObject(responseString);
      JSONArray polygonsArr = null;
      if (responseJson.has("polygons")) {
         polygonsArr = responseJson.getJSONArray("polygons");
      }

      JSONObject polygon = null;
      if (polygonsArr != null) {
         // An empty polygons array makes getJSONObject(0) throw JSONException, which propagates to
         // the caller.
         polygon = polygonsArr.getJSONObject(0);
      }

      double[][][] result = null;
      if (polygon != null && polygon.has("exterior") && polygon.has("interior")) {
         JSONArray exteriorArr = polygon.getJSONArray("exterior");
         List<double[]> exteriorList = new ArrayList<>();
         int exteriorLength = exteriorArr.length();

         for(int i = 0; i < exteriorLength; ++i) {
            JSONArray cArr = exteriorArr.getJSONArray(i);
            exteriorList.add(new double[]{cArr.getDouble(0), cArr.getDouble(1)});
         }

         JSONArray interiorArr = polygon.getJSONArray("interior");
         List<double[]> interiorList = new ArrayList<>();
         int interiorLength = interiorArr.length();

         for(int i = 0; i < interiorLength; ++i) {
            JSONArray cArr = interiorArr.getJSONArray(i);
            interiorList.add(new double[]{cArr.getDouble(0), cArr.getDouble(1)});
         }

         result = new double[2][][];
         double[][] exterior = exteriorList.toArray(new double[0][]);
         Intrinsics.checkNotNullExpressionValue(exterior, "exterior.toArray(emptyArray<DoubleArray>())");
         result[0] = exterior;
         double[][] interior = interiorList.toArray(new double[0][]);
         Intrinsics.checkNotNullExpressionValue(interior, "interior.toArray(emptyArray<DoubleArray>())");
         result[1] = interior;
      }

      return result;
   }

   /**
    * Static bridge that lets IsolineResponseParser, a separate class in this package, reach the
    * private parsePolygons.
    */
   public static final double[][][] parseResponse(IsolineClient client, String responseString) throws JSONException {
      return client.parsePolygons(responseString);
   }

   static {
      INSTANCE = new IsolineClient();
   }
}
