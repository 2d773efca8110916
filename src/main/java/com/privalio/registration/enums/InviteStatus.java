/*
 * Invite states that Gson maps to and from lowercase wire names; each constant also holds that
 * name in a field exposed as "invite_status".
 */
package com.privalio.registration.enums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum InviteStatus {
    @SerializedName("open")
    OPEN("open"),
    @SerializedName("denied")
    DENIED("denied"),
    @SerializedName("accepted")
    ACCEPTED("accepted"),
    @SerializedName("revoked")
    REVOKED("revoked");

    @Expose
    @SerializedName("invite_status")
    private String status;

    InviteStatus(String s) {
        status = s;
    }
}
