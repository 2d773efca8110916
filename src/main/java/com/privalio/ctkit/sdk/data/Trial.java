/*
 * Carries a product id, a bike id and a string field bound to the JSON key hash. Gson reads and
 * writes all three in both directions.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Trial {

    @Expose
    @SerializedName("product_id")
    private int productId;

    /**
     * The field named imei is bound to the JSON key hash, so incoming and outgoing JSON must use
     * hash, not imei.
     */
    @Expose
    @SerializedName("hash")
    private String imei;

    @Expose
    @SerializedName("bike_id")
    private int bikeId;

    public final int getBikeId() {
        return this.bikeId;
    }

    public final String getImei() {
        return this.imei;
    }

    public final int getProductId() {
        return this.productId;
    }

    public final void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final void setProductId(int productId) {
        this.productId = productId;
    }

    public Trial() {
        // Mask 7 sets bits 0 to 2, one for each argument, so the result has productId 0, imei null
        // and bikeId 0.
        this(0, null, 0, 7, null);
    }

    public Trial(int productId, String imei, int bikeId) {
        this.productId = productId;
        this.imei = imei;
        this.bikeId = bikeId;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public Trial(int productId, String imei, int bikeId, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Value 1 stands for productId, 2 for imei and 4 for bikeId. A mask of 2 keeps both ids
        // and sets only imei to null.
        this((defaultsMask & 1) != 0 ? 0 : productId, (defaultsMask & 2) != 0 ? null : imei, (defaultsMask & 4) != 0 ? 0 : bikeId);
    }
}
