/*
 * Retrofit service for the main REST backend, covering users, bikes and their state, statistics,
 * locations, rides, geofences, theft cases, invites, dealers, uploads, device registration and JWT
 * retrieval. Each method maps to one HTTP request, and Retrofit generates the implementation from
 * the annotations. Most calls return an Observable that emits the decoded response body; the few
 * that return Completable only signal success or failure. Paths beginning with a slash resolve
 * from the host root, while the others resolve under the base URL path. Several methods share one
 * path and differ only in body or response type.
 */
package com.privalio.ctkit.sdk.calls;

import com.privalio.ctkit.sdk.data.ActiveState;
import com.privalio.ctkit.sdk.data.Address;
import com.privalio.ctkit.sdk.data.ArticleNumberBikeType;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTBikeHealthModel;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourModel;
import com.privalio.ctkit.sdk.data.CTPhoneRide;
import com.privalio.ctkit.sdk.data.CTPhoneRideMeta;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Device;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.ctkit.sdk.data.InviteStatus;
import com.privalio.ctkit.sdk.data.LinkDealerBody;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.ctkit.sdk.data.NotificationSettings;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.ctkit.sdk.data.RegisterBike;
import com.privalio.ctkit.sdk.data.RegisterUser;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.ctkit.sdk.data.TheftCasePoliceId;
import com.privalio.ctkit.sdk.data.UnregisteredBike;
import com.privalio.ctkit.sdk.data.UploadedFile;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.ctkit.sdk.data.UserRecovery;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CntRestCalls {
    @GET("user/{id}")
    Observable<User> fetchUserWithId(@Path("id") int id);

    @GET("user/me")
    Observable<User> fetchCurrentUser();

    @PATCH("user/me")
    Observable<User> patchUser(@Body User user);

    @POST("user")
    Observable<User> createUser(@Body RegisterUser registerBike);

    @POST("user/recover")
    Observable<UserRecovery> recoverUser(@Body UserRecovery recoverUser);

    /**
     * The leading slash makes Retrofit drop any path segment of the base URL. Every later path
     * that starts with a slash behaves the same way.
     */
    @GET("/bike/{id}/state")
    Observable<List<CTBikeStateModel>> fetchState(@Path("id") int bikeId);

    @GET("/bike/{id}/battery/current-state")
    Observable<CTCurrentBatteryStateModel> fetchCurrentBatteryState(@Path("id") int bikeId);

    @GET("/bike-type/{id}")
    Observable<BikeType> fetchBikeType(@Path("id") int id);

    /**
     * Reads the same bike/{id} resource as fetchBikeWithId but decodes it into
     * NotificationSettings; patchNotifications writes back to that same path.
     */
    @GET("bike/{id}")
    Observable<NotificationSettings> fetchNotificationSettingsWithBikeId(@Path("id") int bikeId);

    @PATCH("bike/{id}")
    Observable<NotificationSettings> patchNotifications(@Path("id") int bikeId, @Body NotificationSettings settings);

    /**
     * The map body and the response are both converted by the configured converter as
     * string-to-boolean entries.
     */
    @POST("bike/{id}/state")
    Observable<HashMap<String, Boolean>> setState(@Path("id") int bikeId, @Body HashMap<String, Boolean> body);

    @GET("bike/{id}/stats")
    Observable<List<Statistic>> fetchStatisticsWithBikeId(@Path("id") int id);

    /**
     * Overload of the plain stats call that adds filters. Because from and till are marked
     * encoded, Retrofit inserts them as given, so the caller must pre-encode any reserved
     * characters, while type and tz are escaped normally. Retrofit leaves out any query parameter
     * passed as null.
     */
    @GET("bike/{id}/stats")
    Observable<List<Statistic>> fetchStatisticsWithBikeId(@Path("id") int id, @Query("type") String type, @Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till, @Query("tz") String tz);

    @GET("bike/search")
    Observable<List<UnregisteredBike>> searchBike(@Query("activation_code") String activationCode);

    @GET("dealer/{id}")
    Observable<Dealer> fetchDealerWithId(@Path("id") int id);

    @GET("bike/{id}")
    Observable<Bike> fetchBikeWithId(@Path("id") int id);


    @PATCH("bike/{id}")
    Observable<Bike> patchBike(@Path("id") int id, @Body Bike body);

    /**
     * This is a PATCH on bike/{id}, not an HTTP DELETE; the ActiveState body carries the change.
     * The same pattern is used by deleteGeofence and deleteRide.
     */
    @PATCH("bike/{id}")
    Observable<Bike> deleteBike(@Path("id") int id, @Body ActiveState body);

    @GET("/bike-type/article-number/{articleNumber}")
    Observable<ArticleNumberBikeType> fetchBikeTypeArticleNumber(@Path("articleNumber") String articleNumber);

    @GET("bike")
    Observable<List<Bike>> fetchAllBikes();

    @POST("bike")
    Observable<Bike> createBike(@Body RegisterBike bike);


    /**
     * from and till are inserted unescaped, as in the stats calls, so they must already be
     * URL-safe.
     */
    @GET("bike/{id}/location")
    Observable<List<Location>> fetchWithBikeId(@Path("id") int id, @Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till);

    @GET("bike/{id}/health")
    Observable<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(@Path("id") int id);


    /**
     * Returns a bare list; the paged variant below wraps the list in an Envelope.
     */
    @GET("v2/bike/{id}/ride")
    Observable<List<Ride>> fetchAllRides(@Path("id") int id);

    /**
     * Retrofit adds one order query parameter for each array element, and a null array leaves
     * order out entirely.
     */
    @GET("v2/bike/{id}/ride")
    Observable<Envelope<List<Ride>>> fetchAllRidesPaginated(@Path("id") int id, @Query("offset") int offset, @Query("limit") int limit, @Query("order") String[] order);

    @GET("v2/bike/ride/{id}")
    Observable<Ride> fetchRideWithId(@Path("id") int rideId);


    /**
     * The body comes before the path argument here; Retrofit binds parameters by annotation, so
     * their order does not change the request.
     */
    @PATCH("/bike/{id}")
    Observable<Bike> setDealer(@Body LinkDealerBody dealerId, @Path("id") int id);


    /**
     * Completable: only success or failure is reported, and no response body is decoded.
     */
    @POST("v2/bike/{id}/ride/phone/registerloc")
    Completable registerLocation(@Path("id") int bikeId, @Body CTPhoneRide rideData);

    @GET("postcode")
    Observable<List<Address>> fetchAddress(@Query("postcode") String postcode,
                                    @Query("house_number") String housenumber,
                                    @Query("country_code") String countryCode,
                                    @Query("addition") String addition);

    /**
     * Multipart requires each argument to be a part; the MultipartBody.Part value carries its own headers, so no
     * part name is given in the annotation.
     */
    @Multipart
    @POST("upload")
    Observable<List<UploadedFile>> uploadContent(@Part MultipartBody.Part body);


    /**
     * Unlike fetchDrivingBehaviour below, this has no bike id in the path; both take unescaped
     * from and till plus a grouping_type.
     */
    @GET("v2/bike/ride/stats")
    Observable<List<CTDrivingBehaviourModel>> fetchGlobalDrivingBehaviour(@Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till, @Query("grouping_type") String groupingType);
    @GET("v2/bike/{id}/ride/stats")
    Observable<List<CTDrivingBehaviourModel>> fetchDrivingBehaviour(@Path("id") int bikeId, @Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till, @Query("grouping_type") String groupingType);

    /**
     * The response is decoded as a flat string-to-string map rather than a typed model;
     * getJwtForActivityCenter does the same.
     */
    @GET("jwt/contentapi")
    Observable<Map<String, String>> getJwtForContent();

    @POST("device")
    Observable<Device> registerDeviceForCloudMessaging(@Body Device device);

    @POST("theft-case")
    Observable<TheftCase> createTheftCase(@Body TheftCase theftCase);

    /**
     * The query names include the literal brackets, so the request carries filter[] and order[],
     * each with a single value.
     */
    @GET("theft-case")
    Observable<Envelope<List<TheftCase>>> fetchAllTheftCases(@Query("filter[]") String filter, @Query("order[]") String order);

    /**
     * Returns an Envelope of a list, like fetchAllTheftCases, even though one id is addressed.
     */
    @GET("theft-case/{id}")
    Observable<Envelope<List<TheftCase>>> fetchTheftCaseWithId(@Path("id") int bikeId);

    @PATCH("theft-case/{id}")
    Observable<TheftCase> patchTheftCase(@Path("id") int id, @Body TheftCasePoliceId body);

    /**
     * The boolean overload selects partners through the bike_is_insured query, and the int
     * overload below addresses a path id; both decode a list.
     */
    @GET("theft-case-partner")
    Observable<List<RecoveryPartner>> fetchPartner(@Query("bike_is_insured") boolean isInsured);

    @GET("theft-case-partner/{id}")
    Observable<List<RecoveryPartner>> fetchPartner(@Path("id") int id);

    @GET("bike/{id}/invite")
    Observable<Envelope<List<InviteModel>>> fetchLinkedUsers(@Path("id") int id, @Query("filter") String filter);

    /**
     * The userId path segment is a String. Retrofit escapes it when building the URL.
     */
    @PATCH("bike/{id}/invite/{userId}")
    Observable<InviteModel> patchLinkedUserStatus(@Path("id") int id, @Path("userId") String userId, @Body InviteStatus invite);

    @GET("bike/{id}/invite/{inviteId}")
    Observable<InviteModel> fetchSingleUser(@Path("id") int bikeId, @Path("inviteId") String inviteId);

    /**
     * Same path shape as patchLinkedUserStatus, but the body is a string-to-boolean map instead of
     * an InviteStatus.
     */
    @PATCH("bike/{bikeId}/invite/{inviteId}")
    Observable<InviteModel> setEmergencyContactStatus(@Path("bikeId") int bikeId, @Path("inviteId") String inviteId, @Body HashMap<String, Boolean> body);

    @POST("bike/{id}/geofence")
    Observable<Geofence> createGeofence(@Path("id") int id, @Body Geofence geofence);

    @GET("bike/{id}/geofence")
    Observable<List<Geofence>> fetchAllGeofences(@Path("id") int id);

    @PATCH("bike/geofence/{id}")
    Observable<Geofence> patchGeofence(@Path("id") int id, @Body Geofence geofence);

    /**
     * Shares the PATCH path of patchGeofence; only the ActiveState body distinguishes it.
     */
    @PATCH("bike/geofence/{id}")
    Observable<Geofence> deleteGeofence(@Path("id") int id, @Body ActiveState activeState);

    @GET("/bike/{id}/battery")
    Observable<List<CTBatteryStatisticsModel>> fetchBatteryStats(@Path("id") int bikeId,
                                                         @Query(value = "from", encoded = true) String from,
                                                         @Query(value = "till", encoded = true) String till);

    /**
     * Unlike the other from and till pairs, these are not marked encoded, so Retrofit escapes them
     * itself.
     */
    @GET("bike/geofence/{id}/stats")
    Observable<GeofenceStats> fetchGeofenceStatsWithId(@Path("id") int id, @Query("from") String from, @Query("till") String till);

    @GET("/dealer")
    Observable<Envelope<List<Dealer>>> fetchAllDealersPaginated(@Query("offset") int offset, @Query("limit") int limit);

    @GET("bike/geofence/{id}")
    Observable<Geofence> fetchGeofenceWithId(@Path("id") int id);

    /**
     * Same resource as fetchBikeType but without the leading slash, so it resolves under the base
     * URL path instead of the host root.
     */
    @GET("bike-type/{id}")
    Observable<BikeType> getBikeType(@Path("id") int id);

    /**
     * Leading slash again; the sibling registerloc and endride paths have none, so with a base URL
     * that has a path they resolve differently.
     */
    @POST("/v2/bike/{id}/ride/phone/registermeta")
    Completable postActiveTimeOrError(@Path("id") int bikeId, @Body CTPhoneRideMeta rideData);

    @POST("v2/bike/{id}/ride/phone/endride")
    Observable<Ride> endRide(@Path("id") int id, @Body CTPhoneRideMeta rideMeta);

    /**
     * The POST returns the updated Bike, while the DELETE below only completes.
     */
    @POST("bike/{id}/invite-code")
    Observable<Bike> resetInviteCode(@Path("id") int bikeId);

    @DELETE("bike/{id}/invite-code")
    Completable deleteInviteCode(@Path("id") int bikeId);

    @POST("v2/bike/{id}/ride")
    Observable<Ride> createRide(@Path("id") int bikeId, @Body Ride ride);

    /**
     * deleteRide and patchRide share this PATCH path and differ only in body type; patchPhoneRide
     * instead nests the ride under its bike.
     */
    @PATCH("v2/bike/ride/{id}")
    Observable<Ride> deleteRide(@Path("id") int id, @Body ActiveState body);

    @PATCH("v2/bike/{bikeId}/ride/{id}")
    Observable<Ride> patchPhoneRide(@Path("bikeId") int bikeId, @Path("id") int id, @Body Ride ride);

    @PATCH("v2/bike/ride/{id}")
    Observable<Ride> patchRide(@Path("id") int id, @Body Ride ride);

    @GET("jwt/activityCenter")
    Observable<Map<String, String>> getJwtForActivityCenter();
}
