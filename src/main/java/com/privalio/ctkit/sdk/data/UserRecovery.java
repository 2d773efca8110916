/*
 * Holds the JSON fields Gson writes for a user recovery request: each @SerializedName gives the
 * key, and @Expose marks the field for Gson instances that export only exposed fields. Every field
 * is fixed at construction except email, which setEmail can change later, and with Gson's default
 * settings null fields are left out of the JSON.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Body of POST user/recover. The password reset request only sets the email; the server then
 * mails a reset link.
 */
public final class UserRecovery {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("password_confirm")
    private String passwordConfirm;

    public UserRecovery(String email, String username, String token, String password, String passwordConfirm) {
        this.email = email;
        this.username = username;
        this.token = token;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
    }

    // Default-arguments constructor: each bit set in mask replaces that parameter with null.
    public UserRecovery(String email, String username, String token, String password, String passwordConfirm, int mask, DefaultConstructorMarker marker) {
        // For example, mask 30 (2+4+8+16) keeps only email and nulls username, token, password and
        // passwordConfirm.
        this((mask & 1) != 0 ? null : email,
                (mask & 2) != 0 ? null : username,
                (mask & 4) != 0 ? null : token,
                (mask & 8) != 0 ? null : password,
                (mask & 16) != 0 ? null : passwordConfirm);
    }

    public final void setEmail(String email) {
        this.email = email;
    }
}
