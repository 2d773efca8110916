/*
 * Data holder for the user endpoints, with one field per JSON key. When Gson honours @Expose,
 * fields marked serialize = false (id, acceptance date, creation date, demo flag) are only read,
 * and the rest travel both ways. The first constructor sets every field; the mask constructor
 * swaps in defaults and then calls it. Only username, name, password and the privacy flag have
 * setters.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The account of the signed-in user as served by user/me (GET and PATCH) and POST user.
 * privacyStatementAcceptedOn stays null until the privacy statement is accepted; the loader sends
 * such a user to the terms screen. The password is only sent, never read back.
 */
public final class User {

    /**
     * Read from responses but left out of request bodies, so a PATCH built from this object
     * carries no id.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose(deserialize = false)
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("address")
    private String address;

    /**
     * Integer rather than int, so a missing house number stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("house_number")
    private Integer houseNumber;

    @Expose
    @SerializedName("house_number_addition")
    private String houseNumberAddition;

    @Expose
    @SerializedName("postal_code")
    private String postalCode;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * Primitive, so a response without this key leaves it false.
     */
    @Expose
    @SerializedName("privacy_statement_accepted")
    private boolean privacyStatementAccepted;

    /**
     * Has no setter and is never sent, so it changes only when a newer response is read.
     */
    @Expose(serialize = false)
    @SerializedName("privacy_statement_accepted_on")
    private Date privacyStatementAcceptedOn;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("avatar_url")
    private String profileImage;

    @Expose
    @SerializedName("locale")
    private String locale;

    /**
     * Read-only like id: never sent back.
     */
    @Expose(serialize = false)
    @SerializedName("creation_date")
    private Date creationDate;

    /**
     * Read-only like id: never sent back.
     */
    @Expose(serialize = false)
    @SerializedName("is_demo_account")
    private boolean demoAccount;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Sent and read as a Date, so its text form follows the date format of the Gson instance in
     * use.
     */
    @Expose
    @SerializedName("date_of_birth")
    private Date dateOfBirth;

    /**
     * Assigns every argument as given, without checks; any object field may be null.
     */
    public User(int id, String username, String name, String password, String firstName, String lastName, String phoneNumber, String address, Integer houseNumber, String houseNumberAddition, String postalCode, String city, String country, boolean privacyStatementAccepted, Date privacyStatementAcceptedOn, String displayName, String profileImage, String locale, Date creationDate, boolean demoAccount, String gender, Date dateOfBirth) {
        this.id = id;
        this.username = username;
        this.name = name;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.address = address;
        this.houseNumber = houseNumber;
        this.houseNumberAddition = houseNumberAddition;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.privacyStatementAccepted = privacyStatementAccepted;
        this.privacyStatementAcceptedOn = privacyStatementAcceptedOn;
        this.displayName = displayName;
        this.profileImage = profileImage;
        this.locale = locale;
        this.creationDate = creationDate;
        this.demoAccount = demoAccount;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
    }

    // Default-arguments constructor: each bit set in mask replaces that parameter with its default.
    public User(int id, String username, String name, String password, String firstName, String lastName, String phoneNumber, String address, Integer houseNumber, String houseNumberAddition, String postalCode, String city, String country, boolean privacyStatementAccepted, Date privacyStatementAcceptedOn, String displayName, String profileImage, String locale, Date creationDate, boolean demoAccount, String gender, Date dateOfBirth, int mask, DefaultConstructorMarker marker) {
        // Mask 9 sets bits 1 and 8, so id becomes 0 and password null while the rest pass through.
        // The boolean bits 8192 and 524288 give false. marker is never read; it only makes this
        // signature differ from the primary constructor.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? null : username,
                (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? null : password,
                (mask & 16) != 0 ? null : firstName,
                (mask & 32) != 0 ? null : lastName,
                (mask & 64) != 0 ? null : phoneNumber,
                (mask & 128) != 0 ? null : address,
                (mask & 256) != 0 ? null : houseNumber,
                (mask & 512) != 0 ? null : houseNumberAddition,
                (mask & 1024) != 0 ? null : postalCode,
                (mask & 2048) != 0 ? null : city,
                (mask & 4096) != 0 ? null : country,
                (mask & 8192) != 0 ? false : privacyStatementAccepted,
                (mask & 16384) != 0 ? null : privacyStatementAcceptedOn,
                (mask & 32768) != 0 ? null : displayName,
                (mask & 65536) != 0 ? null : profileImage,
                (mask & 131072) != 0 ? null : locale,
                (mask & 262144) != 0 ? null : creationDate,
                (mask & 524288) != 0 ? false : demoAccount,
                (mask & 1048576) != 0 ? null : gender,
                (mask & 2097152) != 0 ? null : dateOfBirth);
    }

    /**
     * 0 when the object came from the mask constructor with bit 1 set.
     */
    public final int getId() {
        return this.id;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getAddress() {
        return this.address;
    }

    public final Integer getHouseNumber() {
        return this.houseNumber;
    }

    public final String getHouseNumberAddition() {
        return this.houseNumberAddition;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    /**
     * Reads the privacy_statement_accepted field under the property name agreedToPrivacyStatement,
     * which is the name TermsViewModel sets.
     */
    public final boolean getAgreedToPrivacyStatement() {
        return this.privacyStatementAccepted;
    }

    // Sent as privacy_statement_accepted with PATCH user/me when the user accepts the terms.
    public final void setAgreedToPrivacyStatement(boolean agreedToPrivacyStatement) {
        this.privacyStatementAccepted = agreedToPrivacyStatement;
    }

    /**
     * Returns the stored Date itself, so changing the returned object changes this User.
     */
    public final Date getPrivacyStatementAcceptedOn() {
        return this.privacyStatementAcceptedOn;
    }

    @Override
    public String toString() {
        // Prints only id, username and name, so the password and contact fields stay out of logs.
        return "User(id=" + this.id + ", username=" + this.username + ", name=" + this.name + ")";
    }
}
