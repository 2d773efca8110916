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

import g.a.b;
import g.a.m_2;

import j.b0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the main API. Paths with a leading slash resolve from the host root, while
 * the others are appended to the base URL path.
 */
public interface CntRestCalls {
    @GET("user/{id}")
    m_2<User> fetchUserWithId(@Path("id") int id);

    @GET("user/me")
    m_2<User> fetchCurrentUser();

    @PATCH("user/me")
    m_2<User> patchUser(@Body User user);

    @POST("user")
    m_2<User> createUser(@Body RegisterUser registerBike);

    @POST("user/recover")
    m_2<UserRecovery> recoverUser(@Body UserRecovery recoverUser);

    /**
     * A leading slash resolves against the host root, unlike the relative bike paths below, so
     * moving the base URL path changes which one is hit.
     */
    @GET("/bike/{id}/state")
    m_2<List<CTBikeStateModel>> fetchState(@Path("id") int bikeId);

    @GET("/bike/{id}/battery/current-state")
    m_2<CTCurrentBatteryStateModel> fetchCurrentBatteryState(@Path("id") int bikeId);

    @GET("/bike-type/{id}")
    m_2<BikeType> fetchBikeType(@Path("id") int id);

    /**
     * Same GET path as fetchBikeWithId; only the response type differs, so the same body is read
     * as NotificationSettings.
     */
    @GET("bike/{id}")
    m_2<NotificationSettings> fetchNotificationSettingsWithBikeId(@Path("id") int bikeId);

    @PATCH("bike/{id}")
    m_2<NotificationSettings> patchNotifications(@Path("id") int bikeId, @Body NotificationSettings settings);

    @POST("bike/{id}/state")
    m_2<HashMap<String, Boolean>> setState(@Path("id") int bikeId, @Body HashMap<String, Boolean> body);

    @GET("bike/{id}/stats")
    m_2<List<Statistic>> fetchStatisticsWithBikeId(@Path("id") int id);

    /**
     * The from and till values are sent encoded, so the caller must already percent-encode any
     * reserved characters, such as a plus sign in a time offset.
     */
    @GET("bike/{id}/stats")
    m_2<List<Statistic>> fetchStatisticsWithBikeId(@Path("id") int id, @Query("type") String type, @Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till, @Query("tz") String tz);

    @GET("bike/search")
    m_2<List<UnregisteredBike>> searchBike(@Query("activation_code") String activationCode);

    @GET("dealer/{id}")
    m_2<Dealer> fetchDealerWithId(@Path("id") int id);

    @GET("bike/{id}")
    m_2<Bike> fetchBikeWithId(@Path("id") int id);


    @PATCH("bike/{id}")
    m_2<Bike> patchBike(@Path("id") int id, @Body Bike body);

    /**
     * Deletion is a PATCH with an ActiveState body, not a DELETE, on the same path as patchBike.
     */
    @PATCH("bike/{id}")
    m_2<Bike> deleteBike(@Path("id") int id, @Body ActiveState body);

    @GET("/bike-type/article-number/{articleNumber}")
    m_2<ArticleNumberBikeType> fetchBikeTypeArticleNumber(@Path("articleNumber") String articleNumber);

    @GET("bike")
    m_2<List<Bike>> fetchAllBikes();

    @POST("bike")
    m_2<Bike> createBike(@Body RegisterBike bike);


    @GET("bike/{id}/location")
    m_2<List<Location>> fetchWithBikeId(@Path("id") int id, @Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till);

    @GET("bike/{id}/health")
    m_2<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(@Path("id") int id);


    @GET("v2/bike/{id}/ride")
    m_2<List<Ride>> fetchAllRides(@Path("id") int id);

    /**
     * The String array becomes one repeated order query parameter per element; an empty array
     * sends none.
     */
    @GET("v2/bike/{id}/ride")
    m_2<Envelope<List<Ride>>> fetchAllRidesPaginated(@Path("id") int id, @Query("offset") int offset, @Query("limit") int limit, @Query("order") String[] order);

    @GET("v2/bike/ride/{id}")
    m_2<Ride> fetchRideWithId(@Path("id") int rideId);


    /**
     * The body comes before the path argument here, unlike the other calls; Retrofit matches
     * parameters by annotation, so the order does not matter.
     */
    @PATCH("/bike/{id}")
    m_2<Bike> setDealer(@Body LinkDealerBody dealerId, @Path("id") int id);


    /**
     * Returns a Completable-style type, so any response body is ignored and only success or
     * failure is reported.
     */
    @POST("v2/bike/{id}/ride/phone/registerloc")
    b registerLocation(@Path("id") int bikeId, @Body CTPhoneRide rideData);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null addition is simply not
     * sent.
     */
    @GET("postcode")
    m_2<List<Address>> fetchAddress(@Query("postcode") String postcode,
                                    @Query("house_number") String housenumber,
                                    @Query("country_code") String countryCode,
                                    @Query("addition") String addition);

    /**
     * Multipart requires each argument to be a part; the b0.c value carries its own headers, so no
     * part name is given in the annotation.
     */
    @Multipart
    @POST("upload")
    m_2<List<UploadedFile>> uploadContent(@Part b0.c body);


    /**
     * Same as fetchDrivingBehaviour but across all bikes; from and till are pre-encoded as above.
     */
    @GET("v2/bike/ride/stats")
    m_2<List<CTDrivingBehaviourModel>> fetchGlobalDrivingBehaviour(@Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till, @Query("grouping_type") String groupingType);
    @GET("v2/bike/{id}/ride/stats")
    m_2<List<CTDrivingBehaviourModel>> fetchDrivingBehaviour(@Path("id") int bikeId, @Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till, @Query("grouping_type") String groupingType);

    @GET("jwt/contentapi")
    m_2<Map<String, String>> getJwtForContent();

    @POST("device")
    m_2<Device> registerDeviceForCloudMessaging(@Body Device device);

    @POST("theft-case")
    m_2<TheftCase> createTheftCase(@Body TheftCase theftCase);

    /**
     * The bracketed names are sent literally as filter[] and order[]; a null value leaves that
     * parameter out.
     */
    @GET("theft-case")
    m_2<Envelope<List<TheftCase>>> fetchAllTheftCases(@Query("filter[]") String filter, @Query("order[]") String order);

    /**
     * Although the path is labelled id, the argument is named bikeId, and the response is an
     * envelope of a list, not a single case.
     */
    @GET("theft-case/{id}")
    m_2<Envelope<List<TheftCase>>> fetchTheftCaseWithId(@Path("id") int bikeId);

    @PATCH("theft-case/{id}")
    m_2<TheftCase> patchTheftCase(@Path("id") int id, @Body TheftCasePoliceId body);

    /**
     * Overloaded on type: a boolean sends a query, while an int is put into the path.
     */
    @GET("theft-case-partner")
    m_2<List<RecoveryPartner>> fetchPartner(@Query("bike_is_insured") boolean isInsured);

    @GET("theft-case-partner/{id}")
    m_2<List<RecoveryPartner>> fetchPartner(@Path("id") int id);

    @GET("bike/{id}/invite")
    m_2<Envelope<List<InviteModel>>> fetchLinkedUsers(@Path("id") int id, @Query("filter") String filter);

    @PATCH("bike/{id}/invite/{userId}")
    m_2<InviteModel> patchLinkedUserStatus(@Path("id") int id, @Path("userId") String userId, @Body InviteStatus invite);

    @GET("bike/{id}/invite/{inviteId}")
    m_2<InviteModel> fetchSingleUser(@Path("id") int bikeId, @Path("inviteId") String inviteId);

    /**
     * Same path shape as patchLinkedUserStatus, but with a map body holding boolean flags.
     */
    @PATCH("bike/{bikeId}/invite/{inviteId}")
    m_2<InviteModel> setEmergencyContactStatus(@Path("bikeId") int bikeId, @Path("inviteId") String inviteId, @Body HashMap<String, Boolean> body);

    @POST("bike/{id}/geofence")
    m_2<Geofence> createGeofence(@Path("id") int id, @Body Geofence geofence);

    @GET("bike/{id}/geofence")
    m_2<List<Geofence>> fetchAllGeofences(@Path("id") int id);

    @PATCH("bike/geofence/{id}")
    m_2<Geofence> patchGeofence(@Path("id") int id, @Body Geofence geofence);

    /**
     * Deletion is a PATCH with ActiveState on the geofence path.
     */
    @PATCH("bike/geofence/{id}")
    m_2<Geofence> deleteGeofence(@Path("id") int id, @Body ActiveState activeState);

    @GET("/bike/{id}/battery")
    m_2<List<CTBatteryStatisticsModel>> fetchBatteryStats(@Path("id") int bikeId,
                                                         @Query(value = "from", encoded = true) String from,
                                                         @Query(value = "till", encoded = true) String till);

    /**
     * Unlike the other date ranges, from and till here are not marked encoded, so Retrofit
     * percent-encodes them itself.
     */
    @GET("bike/geofence/{id}/stats")
    m_2<GeofenceStats> fetchGeofenceStatsWithId(@Path("id") int id, @Query("from") String from, @Query("till") String till);

    @GET("/dealer")
    m_2<Envelope<List<Dealer>>> fetchAllDealersPaginated(@Query("offset") int offset, @Query("limit") int limit);

    @GET("bike/geofence/{id}")
    m_2<Geofence> fetchGeofenceWithId(@Path("id") int id);

    /**
     * Duplicates fetchBikeType except for the relative path, which resolves under the base URL
     * path.
     */
    @GET("bike-type/{id}")
    m_2<BikeType> getBikeType(@Path("id") int id);

    @POST("/v2/bike/{id}/ride/phone/registermeta")
    b postActiveTimeOrError(@Path("id") int bikeId, @Body CTPhoneRideMeta rideData);

    @POST("v2/bike/{id}/ride/phone/endride")
    m_2<Ride> endRide(@Path("id") int id, @Body CTPhoneRideMeta rideMeta);

    @POST("bike/{id}/invite-code")
    m_2<Bike> resetInviteCode(@Path("id") int bikeId);

    @DELETE("bike/{id}/invite-code")
    b deleteInviteCode(@Path("id") int bikeId);

    @POST("v2/bike/{id}/ride")
    m_2<Ride> createRide(@Path("id") int bikeId, @Body Ride ride);

    /**
     * Delete and patch of a ride share this path; the body type decides which one happens.
     */
    @PATCH("v2/bike/ride/{id}")
    m_2<Ride> deleteRide(@Path("id") int id, @Body ActiveState body);

    @PATCH("v2/bike/{bikeId}/ride/{id}")
    m_2<Ride> patchPhoneRide(@Path("bikeId") int bikeId, @Path("id") int id, @Body Ride ride);

    @PATCH("v2/bike/ride/{id}")
    m_2<Ride> patchRide(@Path("id") int id, @Body Ride ride);

    @GET("jwt/activityCenter")
    m_2<Map<String, String>> getJwtForActivityCenter();
}
