/*
 * Field-less marker class that FeatureModel holds as a required section.
 */
package com.privalio.features;

public final class ActivityCenterDashboardFeature {
}
