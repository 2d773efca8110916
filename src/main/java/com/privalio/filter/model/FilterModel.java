/*
 * Turns one filter entry from a JSON object into its display text, numeric type, filter category
 * and a supported flag, and keeps a checked state that only the UI changes. The supported flag
 * combines the remote feature config from FeatureManager with the bike features held in the global
 * AppStore state, so both need to be populated before construction for the flag to be meaningful.
 * Parsing errors are logged rather than thrown, so an instance can be partly filled.
 */
package com.privalio.filter.model;

import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ExtensionsKt;
import com.privalio.features.FeatureManager;
import com.privalio.features.LocationDashboardFeature;
import com.privalio.locationhistory.LocationFilterType;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model class that keeps filter's text, checked state and check box type information.
 *
 */
public final class FilterModel {

    private String checkBoxText;
    private boolean checked;
    private Integer type;
    private Boolean supported;
    /**
     * Stays null when the tag matches none of the four known filter types.
     */
    private LocationFilterType filterType;

    public FilterModel(JSONObject filterJson) {
        Intrinsics.checkNotNullParameter(filterJson, "filterJson");
        // A missing key or a wrongly typed value throws inside this block; fields assigned before
        // that point keep their values, and later ones stay null, so getters can return null.
        try {
            this.checkBoxText = filterJson.getString("check_box_text");
            JSONArray features = filterJson.getJSONArray("remote_config_fields");
            FeatureManager instance = FeatureManager.getInstance();
            LocationDashboardFeature locationDashboard = instance != null ? instance.getLocationDashboard() : null;
            BikeFeatures bikeFeatures = ((AppState) AppStore.getAppStore().getState()).getBikeFeaturesState().getBikeFeatures();
            Boolean range = bikeFeatures != null ? bikeFeatures.getRange() : null;
            Intrinsics.checkNotNullExpressionValue(features, "features");
            // A "range" entry combined with a bike range of exactly false forces false. Otherwise
            // the flag is true only if the dashboard feature enables at least one listed field.
            // For example, ["range","geofence"] with range false gives false even when geofence is
            // enabled, while a null range falls through to the enabled check. A null dashboard
            // gives false.
            this.supported = ExtensionsKt.anyJsonItem(features, it -> Intrinsics.areEqual(it.toString(), "range")) && Intrinsics.areEqual(range, false) ? false : ExtensionsKt.anyJsonItem(features, it -> locationDashboard != null && locationDashboard.isFieldEnabled(it.toString()));
            this.type = filterJson.getInt("type");
            String tag = filterJson.getString("tag");
            if (Intrinsics.areEqual(tag, LocationFilterType.ROUTE.getTag())) {
                this.filterType = LocationFilterType.ROUTE;
            } else if (Intrinsics.areEqual(tag, LocationFilterType.GEOFENCE.getTag())) {
                this.filterType = LocationFilterType.GEOFENCE;
            } else if (Intrinsics.areEqual(tag, LocationFilterType.DEALER.getTag())) {
                this.filterType = LocationFilterType.DEALER;
            } else if (Intrinsics.areEqual(tag, LocationFilterType.RANGE.getTag())) {
                this.filterType = LocationFilterType.RANGE;
            }
        } catch (Exception exception) {
            // Logged and swallowed, so one malformed entry yields a partial model instead of
            // failing the caller.
            Timber.e(exception);
        }
    }

    public String getCheckBoxText() {
        return checkBoxText;
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Starts false and is never read from JSON; only this setter changes it.
     */
    public void setChecked(boolean value) {
        this.checked = value;
    }

    public LocationFilterType getFilterType() {
        return this.filterType;
    }

    public Integer getType() {
        return type;
    }

    public Boolean getSupported() {
        return supported;
    }
}
