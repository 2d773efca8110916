/*
 * Models a theft report for a bike: owner contact details, bike description and images, plus
 * server-side case data such as status, partner and report date. Fields marked @Expose(serialize =
 * false) are filled when Gson reads JSON but left out when it writes JSON, provided @Expose
 * filtering is enabled. A case sent out therefore carries only the bike, owner, insurance and
 * police details. The string constants name the status and frame-type values the code knows, but
 * caseStatus and bikeFrameType are plain strings that nothing here checks. A case is built either
 * empty or through the full constructor, and every field can also be set afterwards.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TheftCase {

    /**
     * Has no members beyond its constructors; the public Companion field below is its only
     * instance.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Expose(serialize = false)
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("case_number")
    private String caseNumber;

    /**
     * The partner-side case number is read from responses only, unlike caseNumber, which travels
     * both ways.
     */
    @Expose(serialize = false)
    @SerializedName("partner_case_number")
    private String caseNumberExternal;

    @Expose(serialize = false)
    @SerializedName("partner_id")
    private int partnerId;

    /**
     * The nested partner object and partnerId arrive as separate keys, and nothing checks one
     * against the other.
     */
    @Expose(serialize = false)
    @SerializedName("partner")
    private RecoveryPartner partner;

    @Expose
    @SerializedName("bike_frame_type")
    private String bikeFrameType;

    @Expose
    @SerializedName("bike_type")
    private String bikeType;

    @Expose
    @SerializedName("bike_color")
    private String bikeColor;

    @Expose
    @SerializedName("bike_additional_details")
    private String additionalDetails;

    /**
     * setImages stores the caller's list and getImages returns that same list, so changes made
     * through either reference show up in the case.
     */
    @Expose
    @SerializedName("bike_images")
    private ArrayList<String> images;

    @Expose
    @SerializedName("owner_name")
    private String ownerName;

    @Expose
    @SerializedName("owner_email")
    private String ownerEmail;

    @Expose
    @SerializedName("owner_phone_number")
    private String ownerPhone;

    @Expose
    @SerializedName("owner_address")
    private String ownerAddress;

    @Expose
    @SerializedName("owner_postal_code")
    private String ownerPostalCode;

    @Expose
    @SerializedName("owner_city")
    private String ownerCity;

    @Expose
    @SerializedName("owner_country")
    private String ownerCountry;

    @Expose(serialize = false)
    @SerializedName("report_date")
    private Date reportDate;

    @Expose(serialize = false)
    @SerializedName("case_status")
    private String caseStatus;

    /**
     * Boxed so that null can mean not stated. Gson leaves null fields out of its output unless
     * serializeNulls is set, so an unset bikeInsured or bikeId is omitted rather than sent as
     * false or 0.
     */
    @Expose
    @SerializedName("bike_is_insured")
    private Boolean bikeInsured;

    @Expose
    @SerializedName("bike_id")
    private Integer bikeId;

    @Expose
    @SerializedName("police_case_number")
    private String policeCaseNumber;

    /**
     * A primitive, so it stays false when the JSON has no finalized key.
     */
    @Expose(serialize = false)
    @SerializedName("finalized")
    private boolean isCaseFinalized;

    /**
     * Values of caseStatus as they are spelled here, spaces included, for example "in recovery".
     * Any comparison with caseStatus must match exactly, since nothing here normalizes case or
     * spacing.
     */
    public static final String CASE_STATUS_CANCELLED = "cancelled";
    public static final String CASE_STATUS_FALSE_CLAIM = "false claim";
    public static final String CASE_STATUS_FOUND = "found";
    public static final String CASE_STATUS_IN_RECOVERY = "in recovery";
    public static final String CASE_STATUS_NOT_FOUND = "not found";
    public static final String CASE_STATUS_REPLACED = "replaced";
    public static final String CASE_STATUS_REPORTED = "reported";
    public static final String CASE_STATUS_RETURNED = "returned";
    /**
     * Values for bikeFrameType; setBikeFrameType accepts any string, so these are not enforced.
     */
    public static final String FRAME_TYPE_FEMALE = "female";
    public static final String FRAME_TYPE_MALE = "male";
    /**
     * The companion holds no state.
     */
    public static final Companion Companion = new Companion(null);

    public final String getAdditionalDetails() {
        return this.additionalDetails;
    }

    public final String getBikeColor() {
        return this.bikeColor;
    }

    public final String getBikeFrameType() {
        return this.bikeFrameType;
    }

    public final Integer getBikeId() {
        return this.bikeId;
    }

    public final Boolean getBikeInsured() {
        return this.bikeInsured;
    }

    public final String getBikeType() {
        return this.bikeType;
    }

    public final String getCaseNumber() {
        return this.caseNumber;
    }

    public final String getCaseNumberExternal() {
        return this.caseNumberExternal;
    }

    public final String getCaseStatus() {
        return this.caseStatus;
    }

    public final int getId() {
        return this.id;
    }

    public final ArrayList<String> getImages() {
        return this.images;
    }

    public final String getOwnerAddress() {
        return this.ownerAddress;
    }

    public final String getOwnerCity() {
        return this.ownerCity;
    }

    public final String getOwnerCountry() {
        return this.ownerCountry;
    }

    public final String getOwnerEmail() {
        return this.ownerEmail;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final String getOwnerPhone() {
        return this.ownerPhone;
    }

    public final String getOwnerPostalCode() {
        return this.ownerPostalCode;
    }

    public final RecoveryPartner getPartner() {
        return this.partner;
    }

    public final int getPartnerId() {
        return this.partnerId;
    }

    public final String getPoliceCaseNumber() {
        return this.policeCaseNumber;
    }

    public final Date getReportDate() {
        return this.reportDate;
    }

    public final boolean isCaseFinalized() {
        return this.isCaseFinalized;
    }

    public final void setAdditionalDetails(String additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public final void setBikeColor(String bikeColor) {
        this.bikeColor = bikeColor;
    }

    public final void setBikeFrameType(String bikeFrameType) {
        this.bikeFrameType = bikeFrameType;
    }

    public final void setBikeId(Integer bikeId) {
        this.bikeId = bikeId;
    }

    public final void setBikeInsured(Boolean bikeInsured) {
        this.bikeInsured = bikeInsured;
    }

    public final void setBikeType(String bikeType) {
        this.bikeType = bikeType;
    }

    public final void setCaseFinalized(boolean isCaseFinalized) {
        this.isCaseFinalized = isCaseFinalized;
    }

    public final void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public final void setCaseNumberExternal(String caseNumberExternal) {
        this.caseNumberExternal = caseNumberExternal;
    }

    public final void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public final void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public final void setOwnerCity(String ownerCity) {
        this.ownerCity = ownerCity;
    }

    public final void setOwnerCountry(String ownerCountry) {
        this.ownerCountry = ownerCountry;
    }

    public final void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public final void setOwnerPostalCode(String ownerPostalCode) {
        this.ownerPostalCode = ownerPostalCode;
    }

    public final void setPartner(RecoveryPartner partner) {
        this.partner = partner;
    }

    public final void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public final void setPoliceCaseNumber(String policeCaseNumber) {
        this.policeCaseNumber = policeCaseNumber;
    }

    public final void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public TheftCase() {
        // 8388607 is 2^23 − 1, so all 23 low bits are set, one for each field argument. Every
        // argument passed here is therefore replaced by its default: id and partnerId become 0,
        // isCaseFinalized false, and every other field null.
        this(0, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 8388607, null);
    }

    /**
     * Stores every argument as given, with no null checks or validation. The defaults-aware
     * constructor below forwards here after applying its mask.
     */
    public TheftCase(int id, String caseNumber, String caseNumberExternal, int partnerId, RecoveryPartner partner, String bikeFrameType, String bikeType, String bikeColor, String additionalDetails, ArrayList<String> images, String ownerName, String ownerEmail, String ownerPhone, String ownerAddress, String ownerPostalCode, String ownerCity, String ownerCountry, Date reportDate, String caseStatus, Boolean bikeInsured, Integer bikeId, String policeCaseNumber, boolean isCaseFinalized) {
        this.id = id;
        this.caseNumber = caseNumber;
        this.caseNumberExternal = caseNumberExternal;
        this.partnerId = partnerId;
        this.partner = partner;
        this.bikeFrameType = bikeFrameType;
        this.bikeType = bikeType;
        this.bikeColor = bikeColor;
        this.additionalDetails = additionalDetails;
        this.images = images;
        this.ownerName = ownerName;
        this.ownerEmail = ownerEmail;
        this.ownerPhone = ownerPhone;
        this.ownerAddress = ownerAddress;
        this.ownerPostalCode = ownerPostalCode;
        this.ownerCity = ownerCity;
        this.ownerCountry = ownerCountry;
        this.reportDate = reportDate;
        this.caseStatus = caseStatus;
        this.bikeInsured = bikeInsured;
        this.bikeId = bikeId;
        this.policeCaseNumber = policeCaseNumber;
        this.isCaseFinalized = isCaseFinalized;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public TheftCase(int id, String caseNumber, String caseNumberExternal, int partnerId, RecoveryPartner partner, String bikeFrameType, String bikeType, String bikeColor, String additionalDetails, ArrayList images, String ownerName, String ownerEmail, String ownerPhone, String ownerAddress, String ownerPostalCode, String ownerCity, String ownerCountry, Date reportDate, String caseStatus, Boolean bikeInsured, Integer bikeId, String policeCaseNumber, boolean isCaseFinalized, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit k stands for the k-th argument counting from 0, from value 1 for id up to 4194304
        // (2^22) for isCaseFinalized. For example, a mask of 2 resets only caseNumber to null. A
        // mask of 9 (1 + 8) resets id and partnerId to 0 and keeps everything else. The
        // defaultConstructorMarker argument is never read.
        this((defaultsMask & 1) != 0 ? 0 : id, (defaultsMask & 2) != 0 ? null : caseNumber, (defaultsMask & 4) != 0 ? null : caseNumberExternal, (defaultsMask & 8) != 0 ? 0 : partnerId, (defaultsMask & 16) != 0 ? null : partner, (defaultsMask & 32) != 0 ? null : bikeFrameType, (defaultsMask & 64) != 0 ? null : bikeType, (defaultsMask & 128) != 0 ? null : bikeColor, (defaultsMask & 256) != 0 ? null : additionalDetails, (defaultsMask & 512) != 0 ? null : images, (defaultsMask & 1024) != 0 ? null : ownerName, (defaultsMask & 2048) != 0 ? null : ownerEmail, (defaultsMask & 4096) != 0 ? null : ownerPhone, (defaultsMask & 8192) != 0 ? null : ownerAddress, (defaultsMask & 16384) != 0 ? null : ownerPostalCode, (defaultsMask & 32768) != 0 ? null : ownerCity, (defaultsMask & 65536) != 0 ? null : ownerCountry, (defaultsMask & 131072) != 0 ? null : reportDate, (defaultsMask & 262144) != 0 ? null : caseStatus, (defaultsMask & 524288) != 0 ? null : bikeInsured, (defaultsMask & 1048576) != 0 ? null : bikeId, (defaultsMask & 2097152) != 0 ? null : policeCaseNumber, (defaultsMask & 4194304) != 0 ? false : isCaseFinalized);
    }
}
