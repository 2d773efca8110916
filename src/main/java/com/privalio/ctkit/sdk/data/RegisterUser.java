/*
 * Carries a sign-up request for Gson to map: a name, a username, a password and whether the
 * privacy statement was accepted. Only username and the acceptance flag have getters and setters;
 * name and password are set once through the constructor and have no accessors in this class.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterUser {

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("password")
    private String password;

    /**
     * A Boolean rather than boolean, so it can be null. Under Gson's default settings, a null flag
     * is left out of the JSON rather than written as false.
     */
    @Expose
    @SerializedName("privacy_statement_accepted")
    private Boolean agreedToPrivacyStatement;

    public RegisterUser(String name, String username, String password, Boolean agreedToPrivacyStatement) {
        // Name must not be null: a null name fails here with an exception before any field is set,
        // while username, password and the flag may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.username = username;
        this.password = password;
        this.agreedToPrivacyStatement = agreedToPrivacyStatement;
    }

    // Default-arguments constructor: bit 1 of mask replaces name with an empty string.
    public RegisterUser(String name, String username, String password, Boolean agreedToPrivacyStatement, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 is tested, so any other bits in mask have no effect on the result.
        this((mask & 1) != 0 ? "" : name, username, password, agreedToPrivacyStatement);
    }

    public final Boolean getAgreedToPrivacyStatement() {
        return this.agreedToPrivacyStatement;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setAgreedToPrivacyStatement(Boolean agreedToPrivacyStatement) {
        this.agreedToPrivacyStatement = agreedToPrivacyStatement;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
