/*
 * Holds one troubleshooting onboarding page as four strings filled from a JSON object and
 * changeable through setters. The constructor reads title, description, image and tag in that
 * order and logs any failure instead of throwing, so the object is always created, possibly only
 * partly filled.
 */
package com.privalio.component.troubleshooting.service.model;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import timber.log.Timber;

public final class TroubleshootingOnboardingPages {
    private String description;
    private String image;
    private String tag;
    private String title;

    public TroubleshootingOnboardingPages(JSONObject troubleshootOnBoardingJson) {
        Intrinsics.checkNotNullParameter(troubleshootOnBoardingJson, "troubleshootOnBoardingJson");
        // JSONObject.getString throws on a missing or null value, so reading stops at the first
        // bad key: without image, title and description are set while image and tag stay null.
        try {
            this.title = troubleshootOnBoardingJson.getString("title");
            this.description = troubleshootOnBoardingJson.getString("description");
            this.image = troubleshootOnBoardingJson.getString("image");
            this.tag = troubleshootOnBoardingJson.getString("tag");
        } catch (Exception e) {
            try {
                Timber.e(e);
            } catch (Exception logFailure) {
                Timber.e(logFailure);
            }
        }
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
