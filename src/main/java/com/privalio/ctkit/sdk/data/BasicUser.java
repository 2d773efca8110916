/*
 * Holds a user's public profile fields for JSON mapping through Gson, with each JSON key given by
 * @SerializedName. The no-argument constructor passes mask 15 to the default-arguments
 * constructor, so all four fields start as null. The full constructor sets them directly, and
 * getters and setters read and replace them afterwards.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BasicUser {

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose(serialize = false)
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("avatar_url")
    private String profileImage;

    @Expose
    @SerializedName("username")
    private String username;

    public BasicUser() {
        // 15 is binary 1111, setting the bits for id (1), displayName (2), username (4) and
        // profileImage (8), so every argument becomes null.
        this(null, null, null, null, 15, null);
    }

    public BasicUser(Integer id, String displayName, String username, String profileImage) {
        this.id = id;
        this.displayName = displayName;
        this.username = username;
        this.profileImage = profileImage;
    }

    // Default-arguments constructor: each bit set in mask replaces that parameter with its default.
    public BasicUser(Integer id, String displayName, String username, String profileImage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id,
                (mask & 2) != 0 ? null : displayName,
                (mask & 4) != 0 ? null : username,
                (mask & 8) != 0 ? null : profileImage);
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getProfileImage() {
        return this.profileImage;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
