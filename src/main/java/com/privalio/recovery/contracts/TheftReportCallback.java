/*
 * Callback contract for submitting a theft report: start, success and failure notices, photo
 * handling with progress, showing the case, and cancel, retry and finish actions.
 */
package com.privalio.recovery.contracts;

import com.privalio.ctkit.sdk.data.TheftCase;

import java.io.File;
import java.util.ArrayList;

public interface TheftReportCallback {


    public void onSubmitStarted();

    public void onSubmitSucceeded();

    public void onSubmitFailed();

    public void showAttachments();

    /**
     * Coordinates are passed as strings, with longitude before latitude.
     */
    public void submitReport(String email, String firstName, String lastName, String bikeId,
                             String type, String lon, String lat, String message);

    public void onPhotoAdded();

    /**
     * Reports progress as an amount out of a total count.
     */
    public void updateProgress(int amount, int total);

    public void showCase(TheftCase theftCase);

    public void onCancel();



    public void onRetry();

    public void onFinish();

    /**
     * Photos are sent with the reporter's email and name, separately from the report fields.
     */
    void submitPhotos(String email, String firstName, String lastName, ArrayList<File> photoList);
}
