/*
 * Holds one description text per language, which Gson fills from the keys nl, en and de. There is
 * no setter or constructor, so each field is set only by parsing and stays null when its key is
 * absent.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PartnerDescriptions {
    @Expose
    @SerializedName("nl")
    private String dutch;
    @Expose
    @SerializedName("en")
    private String english;
    @Expose
    @SerializedName("de")
    private String german;

    public final String getDutch() {
        return this.dutch;
    }

    public final String getEnglish() {
        return this.english;
    }

    public final String getGerman() {
        return this.german;
    }
}
