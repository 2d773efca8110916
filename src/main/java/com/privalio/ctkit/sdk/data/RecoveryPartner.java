/*
 * Describes a partner with contact details, an address, a logo and a nested PartnerDescriptions,
 * filled from JSON by Gson. All fields are final and have no setters, so an instance does not
 * change once built, though Gson writes the final fields reflectively while parsing. Every field
 * is @Expose(serialize = false), so when Gson honours @Expose the object is read from JSON but
 * written out as an empty object. The no-argument constructor uses mask 1023 to start every field
 * at its default.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecoveryPartner {
    @Expose(serialize = false)
    @SerializedName("address")
    private final String address;
    @Expose(serialize = false)
    @SerializedName("city")
    private final String city;
    @Expose(serialize = false)
    @SerializedName("country")
    private final String country;
    /**
     * The nested object is parsed along with the partner. If the key is absent it stays null, so
     * callers of getDescriptions must handle null.
     */
    @Expose(serialize = false)
    @SerializedName("descriptions")
    private final PartnerDescriptions descriptions;

    @Expose(serialize = false)
    @SerializedName("email")
    private final String email;

    @Expose(serialize = false)
    @SerializedName("id")
    private final int id;

    @Expose(serialize = false)
    @SerializedName("logo")
    private final String logo;

    @Expose(serialize = false)
    @SerializedName("name")
    private final String name;

    @Expose(serialize = false)
    @SerializedName("phone_number")
    private final String phoneNumber;

    @Expose(serialize = false)
    @SerializedName("postal_code")
    private final String postalCode;

    public RecoveryPartner() {
        // 1023 is binary ten ones, one bit per parameter from id (1) to descriptions (512), so id
        // becomes 0 and the nine reference fields become null.
        this(0, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    public RecoveryPartner(int id, String name, String email, String phoneNumber, String address, String postalCode, String city, String country, String logo, PartnerDescriptions descriptions) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.address = address;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.logo = logo;
        this.descriptions = descriptions;
    }

    // Default-arguments constructor: each bit set in mask replaces that parameter with its default.
    public RecoveryPartner(int id, String name, String email, String phoneNumber, String address, String postalCode, String city, String country, String logo, PartnerDescriptions descriptions, int mask, DefaultConstructorMarker marker) {
        // The bits are independent. For example, mask 6 (2 + 4) replaces only name and email with
        // null and passes the other eight values through.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? null : name,
                (mask & 4) != 0 ? null : email,
                (mask & 8) != 0 ? null : phoneNumber,
                (mask & 16) != 0 ? null : address,
                (mask & 32) != 0 ? null : postalCode,
                (mask & 64) != 0 ? null : city,
                (mask & 128) != 0 ? null : country,
                (mask & 256) != 0 ? null : logo,
                (mask & 512) != 0 ? null : descriptions);
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final PartnerDescriptions getDescriptions() {
        return this.descriptions;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }
}
