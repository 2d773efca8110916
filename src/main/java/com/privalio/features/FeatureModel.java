/*
 * Root of the feature configuration: seven sections, each its own class, which Gson binds to the
 * annotated JSON keys and which is handed to FeatureManager.setFeature. The public seven-argument
 * constructor rejects any null section. The mask constructor builds a default object for every
 * section whose bit is set, and the no-argument constructor sets all seven bits, so a default
 * model has a default object in each section. equals, hashCode and toString cover all seven
 * sections, delegating to each section's own methods.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureModel {
    @SerializedName("activity_center_dashboard")
    private final ActivityCenterDashboardFeature activityCenterDashboard;
    @SerializedName("bike_dashboard")
    private final BikeDashboardFeature bikeDashboard;
    @SerializedName("dashboard")
    private final DashboardFeature dashboard;
    @SerializedName("health_dashboard")
    private final HealthDashboardFeature healthDashboard;
    @SerializedName("location_dashboard")
    private final LocationDashboardFeature locationDashboard;
    @SerializedName("settings")
    private final SettingsFeature settings;
    @SerializedName("bike_registration")
    private final BikeRegistrationFeature bikeRegistration;

    public FeatureModel() {
        // Mask 127 covers bits 1 through 64, so all seven null arguments are replaced before the
        // null checks run; for example, settings becomes a SettingsFeature built with mask 63.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public FeatureModel(ActivityCenterDashboardFeature activityCenterDashboard, BikeDashboardFeature bikeDashboard, DashboardFeature dashboard,
                        HealthDashboardFeature healthDashboard, LocationDashboardFeature locationDashboard, SettingsFeature settings,
                        BikeRegistrationFeature bikeRegistration) {
        // Each check throws on a null section, so a model built through this constructor always
        // has all seven sections.
        Intrinsics.checkNotNullParameter(activityCenterDashboard, "activityCenterDashboard");
        Intrinsics.checkNotNullParameter(bikeDashboard, "bikeDashboard");
        Intrinsics.checkNotNullParameter(dashboard, "dashboard");
        Intrinsics.checkNotNullParameter(healthDashboard, "healthDashboard");
        Intrinsics.checkNotNullParameter(locationDashboard, "locationDashboard");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(bikeRegistration, "bikeRegistration");
        this.activityCenterDashboard = activityCenterDashboard;
        this.bikeDashboard = bikeDashboard;
        this.dashboard = dashboard;
        this.healthDashboard = healthDashboard;
        this.locationDashboard = locationDashboard;
        this.settings = settings;
        this.bikeRegistration = bikeRegistration;
    }

    public FeatureModel(ActivityCenterDashboardFeature activityCenterDashboard, BikeDashboardFeature bikeDashboard, DashboardFeature dashboard,
                        HealthDashboardFeature healthDashboard, LocationDashboardFeature locationDashboard, SettingsFeature settings,
                        BikeRegistrationFeature bikeRegistration, int i, DefaultConstructorMarker marker) {
        // Bit to section: 1 activityCenterDashboard, 2 bikeDashboard, 4 dashboard, 8
        // healthDashboard, 16 locationDashboard, 32 settings, 64 bikeRegistration. Each default
        // section is built through its own mask constructor with all bits set, so the default
        // bikeDashboard has connectivity, insurance and linkDealer true. Example: mask 2 with six
        // non-null arguments replaces only bikeDashboard.
        this((i & 1) != 0 ? new ActivityCenterDashboardFeature() : activityCenterDashboard, (i & 2) != 0 ? new BikeDashboardFeature(false, false, false, false, false, 31, null) : bikeDashboard, (i & 4) != 0 ? new DashboardFeature(false, false, false, false, false, false, 63, null) : dashboard, (i & 8) != 0 ? new HealthDashboardFeature(false, false, false, false, false, 31, null) : healthDashboard, (i & 16) != 0 ? new LocationDashboardFeature(false, false, false, false, false, 31, null) : locationDashboard, (i & 32) != 0 ? new SettingsFeature(false, false, false, false, false, false, 63, null) : settings, (i & 64) != 0 ? new BikeRegistrationFeature(false, false, 3, null) : bikeRegistration);
    }

    public final BikeDashboardFeature getBikeDashboard() {
        return this.bikeDashboard;
    }

    public final BikeRegistrationFeature getBikeRegistration() {
        return this.bikeRegistration;
    }

    public final DashboardFeature getDashboard() {
        return this.dashboard;
    }

    public final HealthDashboardFeature getHealthDashboard() {
        return this.healthDashboard;
    }

    public final LocationDashboardFeature getLocationDashboard() {
        return this.locationDashboard;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeatureModel) {
                FeatureModel featureModel = (FeatureModel) obj;
                // Intrinsics.areEqual handles null and otherwise calls equals, so two models match
                // when every pair of sections matches by value.
                if (Intrinsics.areEqual(this.activityCenterDashboard, featureModel.activityCenterDashboard) && Intrinsics.areEqual(this.bikeDashboard, featureModel.bikeDashboard) && Intrinsics.areEqual(this.dashboard, featureModel.dashboard) && Intrinsics.areEqual(this.healthDashboard, featureModel.healthDashboard) && Intrinsics.areEqual(this.locationDashboard, featureModel.locationDashboard) && Intrinsics.areEqual(this.settings, featureModel.settings) && Intrinsics.areEqual(this.bikeRegistration, featureModel.bikeRegistration)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final SettingsFeature getSettings() {
        return this.settings;
    }

    @Override
    public int hashCode() {
        ActivityCenterDashboardFeature activityCenterDashboardFeature = this.activityCenterDashboard;
        int i = 0;
        // Chains the seven section hashes in field order, multiplying by 31 between them and
        // counting a null section as 0. Two models that are equal under equals therefore get the
        // same hash.
        int hashCode = (activityCenterDashboardFeature != null ? activityCenterDashboardFeature.hashCode() : 0) * 31;
        BikeDashboardFeature bikeDashboardFeature = this.bikeDashboard;
        hashCode = (hashCode + (bikeDashboardFeature != null ? bikeDashboardFeature.hashCode() : 0)) * 31;
        DashboardFeature dashboardFeature = this.dashboard;
        hashCode = (hashCode + (dashboardFeature != null ? dashboardFeature.hashCode() : 0)) * 31;
        HealthDashboardFeature healthDashboardFeature = this.healthDashboard;
        hashCode = (hashCode + (healthDashboardFeature != null ? healthDashboardFeature.hashCode() : 0)) * 31;
        LocationDashboardFeature locationDashboardFeature = this.locationDashboard;
        hashCode = (hashCode + (locationDashboardFeature != null ? locationDashboardFeature.hashCode() : 0)) * 31;
        SettingsFeature settingsFeature = this.settings;
        hashCode = (hashCode + (settingsFeature != null ? settingsFeature.hashCode() : 0)) * 31;
        BikeRegistrationFeature bikeRegistrationFeature = this.bikeRegistration;
        if (bikeRegistrationFeature != null) {
            // The last section is added with no multiply after it, just as in the feature classes.
            i = bikeRegistrationFeature.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Each section prints through its own toString; ActivityCenterDashboardFeature has no
        // override, so it prints in the default Object form.
        return "FeatureModel(activityCenterDashboard=" + this.activityCenterDashboard + ", bikeDashboard=" + this.bikeDashboard + ", dashboard=" + this.dashboard + ", healthDashboard=" + this.healthDashboard + ", locationDashboard=" + this.locationDashboard + ", settings=" + this.settings + ", bikeRegistration=" + this.bikeRegistration + ")";
    }
}
