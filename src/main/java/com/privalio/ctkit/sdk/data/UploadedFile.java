/*
 * Describes one stored file as Gson reads and writes it: whether it is the original, whether it is
 * the default, a quality number, a download URL and a creation date. All five fields are exposed
 * in both directions. The constructors only store arguments or defaults, without checking them.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UploadedFile {

    /**
     * Both flags are primitives, so a missing is_original or is_default key leaves them false.
     */
    @Expose
    @SerializedName("is_original")
    private boolean isIsOriginal;

    @Expose
    @SerializedName("is_default")
    private boolean isIsDefault;

    /**
     * Kept as a plain int with no range check; it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("quality")
    private int quality;

    @Expose
    @SerializedName("download_url")
    private String downloadUrl;

    @Expose
    @SerializedName("creation_date")
    private Date creationDate;


    public final Date getCreationDate() {
        return this.creationDate;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final int getQuality() {
        return this.quality;
    }

    public final boolean isIsDefault() {
        return this.isIsDefault;
    }

    public final boolean isIsOriginal() {
        return this.isIsOriginal;
    }

    public final void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setIsDefault(boolean isIsDefault) {
        this.isIsDefault = isIsDefault;
    }

    public final void setIsOriginal(boolean isIsOriginal) {
        this.isIsOriginal = isIsOriginal;
    }

    public final void setQuality(int quality) {
        this.quality = quality;
    }

    public UploadedFile() {
        // 31 is 2^5 − 1, one bit for each of the five arguments. The result has both flags false,
        // quality 0, and a null URL and date.
        this(false, false, 0, null, null, 31, null);
    }

    public UploadedFile(boolean isIsOriginal, boolean isIsDefault, int quality, String downloadUrl, Date creationDate) {
        this.isIsOriginal = isIsOriginal;
        this.isIsDefault = isIsDefault;
        this.quality = quality;
        this.downloadUrl = downloadUrl;
        this.creationDate = creationDate;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public UploadedFile(boolean isIsOriginal, boolean isIsDefault, int quality, String downloadUrl, Date creationDate, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits map in argument order: 1 is isIsOriginal, 2 is isIsDefault, 4 is quality, 8 is
        // downloadUrl and 16 is creationDate. A mask of 12 (4 + 8) resets quality to 0 and
        // downloadUrl to null and keeps the rest.
        this((defaultsMask & 1) != 0 ? false : isIsOriginal, (defaultsMask & 2) != 0 ? false : isIsDefault, (defaultsMask & 4) != 0 ? 0 : quality, (defaultsMask & 8) != 0 ? null : downloadUrl, (defaultsMask & 16) != 0 ? null : creationDate);
    }
}
