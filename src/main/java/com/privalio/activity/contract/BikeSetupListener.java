/*
 * Callbacks for a bike setup flow: the chosen bike type, finish or cancel, saved bike features
 * with a registration flag, a loading state and a list of activities.
 */
package com.privalio.activity.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.CTActivityModel;

import java.util.ArrayList;

public interface BikeSetupListener {

    void setBikeType(BikeType type);

    void onSetupFinished();

    void onSetupCancelled();

    void onBikeFeaturesSaved(Bike bike, boolean inRegistration, BikeFeatures features);

    void setLoading(boolean loading);

    void showActivities(ArrayList<CTActivityModel> activities);
}
