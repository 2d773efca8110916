/*
 * Turns one onboarding entry from JSON into a title, description, image string and a supported
 * flag. The flag is decided by the same range and dashboard rule used for filters, reading
 * FeatureManager and the global AppStore bike features at construction. Parsing errors are logged
 * rather than thrown, so fields not reached before the error stay null.
 */
package com.privalio.filter.model;

import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ExtensionsKt;
import com.privalio.features.FeatureManager;
import com.privalio.features.LocationDashboardFeature;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description model that gives information about location dashboard features.
 *
 */
public final class LocationOnBoardingModel {

    private String title;
    private String description;
    private String image;
    private Boolean supported;

    public LocationOnBoardingModel(JSONObject locationOnBoardingJson) {
        Intrinsics.checkNotNullParameter(locationOnBoardingJson, "locationOnBoardingJson");
        try {
            this.title = locationOnBoardingJson.getString("title");
            this.description = locationOnBoardingJson.getString("description");
            this.image = locationOnBoardingJson.getString("image");

            JSONArray features = locationOnBoardingJson.getJSONArray("remote_config_fields");
            FeatureManager instance = FeatureManager.getInstance();
            LocationDashboardFeature locationDashboard = instance != null ? instance.getLocationDashboard() : null;
            BikeFeatures bikeFeatures = ((AppState) AppStore.getAppStore().getState()).getBikeFeaturesState().getBikeFeatures();
            Boolean range = bikeFeatures != null ? bikeFeatures.getRange() : null;
            Intrinsics.checkNotNullExpressionValue(features, "features");
            // When "range" is listed and the bike's range is exactly false, the flag is false;
            // otherwise it is true only if the dashboard enables some listed field, and false when
            // there is no dashboard.
            this.supported = ExtensionsKt.anyJsonItem(features, it -> Intrinsics.areEqual(it.toString(), "range")) && Intrinsics.areEqual(range, false) ? false : ExtensionsKt.anyJsonItem(features, it -> locationDashboard != null && locationDashboard.isFieldEnabled(it.toString()));

            // The tag is read and discarded, so a missing tag only causes a logged exception, and
            // by then every field has already been set.
            locationOnBoardingJson.getString("tag");
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getSupported() {
        return supported;
    }
}
