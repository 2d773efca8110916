/*
 * Keeps one FeatureManager in a static field. Companion.initialize creates it from a ServerConfig,
 * and getInstance reads it back, returning null until initialize runs. After setFeature stores a
 * FeatureModel, the section getters hand out that model's parts; before that, each of them returns
 * null.
 */
package com.privalio.features;

import com.privalio.base.ServerConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureManager {
    private static FeatureManager instance = null;
    public static final Companion companion = new Companion(null);
    private final ServerConfig configuration;
    private FeatureModel feature;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final void store(FeatureManager featureManager) {
            FeatureManager.setInstance(featureManager);
        }

        public final FeatureManager getInstance() {
            return FeatureManager.getInstance();
        }

        public final void initialize(ServerConfig serverConfig) {
            Intrinsics.checkNotNullParameter(serverConfig, "configuration");
            // Each call builds a new manager and overwrites the stored one, so a FeatureModel set
            // on the previous manager is not carried over.
            store(new FeatureManager(serverConfig));
        }
    }

    public FeatureManager(ServerConfig serverConfig) {
        Intrinsics.checkNotNullParameter(serverConfig, "configuration");
        this.configuration = serverConfig;
    }

    public static final FeatureManager getInstance() {
        return instance;
    }

    public static final void setInstance(FeatureManager featureManager) {
        instance = featureManager;
    }

    public final BikeDashboardFeature getBikeDashboard() {
        // Reads the field once into a local, so the null check and the call use the same
        // reference.
        FeatureModel featureModel = this.feature;
        return featureModel != null ? featureModel.getBikeDashboard() : null;
    }

    public final BikeRegistrationFeature getBikeRegistration() {
        FeatureModel featureModel = this.feature;
        return featureModel != null ? featureModel.getBikeRegistration() : null;
    }

    public final ServerConfig getConfiguration() {
        return this.configuration;
    }

    public final DashboardFeature getDashboard() {
        FeatureModel featureModel = this.feature;
        return featureModel != null ? featureModel.getDashboard() : null;
    }

    public final HealthDashboardFeature getHealthDashboard() {
        FeatureModel featureModel = this.feature;
        return featureModel != null ? featureModel.getHealthDashboard() : null;
    }

    public final LocationDashboardFeature getLocationDashboard() {
        FeatureModel featureModel = this.feature;
        return featureModel != null ? featureModel.getLocationDashboard() : null;
    }

    public final SettingsFeature getSettings() {
        FeatureModel featureModel = this.feature;
        return featureModel != null ? featureModel.getSettings() : null;
    }

    public final String getStatusUrl() {
        // Passes the key "status" and a fixed address to the static ServerConfig.url and returns
        // whatever it gives back.
        return com.privalio.base.ServerConfig.url("status", "https://status.example/api/v2/status.json/");
    }

    public final void setFeature(FeatureModel featureModel) {
        // A null model is rejected with an exception, so this method can never set feature back to
        // null.
        Intrinsics.checkNotNullParameter(featureModel, "feature");
        this.feature = featureModel;
    }
}
