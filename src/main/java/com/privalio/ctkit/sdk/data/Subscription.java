/*
 * Holds one subscription record that Gson reads from or writes to JSON, with each field bound to a
 * snake_case key by @SerializedName. Most getters and setters read or replace a single field.
 * getInsuranceType and getType instead reach into the nested Product and return null when none is
 * set. The companion exposes the bike_id key string, and mockSubscription wraps a fresh
 * all-default instance in an RxJava Observable.
 */
package com.privalio.ctkit.sdk.data;

import com.privalio.registration.enums.ProductType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Subscriptions connect bikes to products.
 */
public final class Subscription {

    public static final Companion Companion = new Companion(null);

    /**
     * Assigned once in the static block below and read only through Companion.getBIKE_ID. It holds
     * the same text as the JSON key of bikeId.
     */
    private static final String BIKE_ID;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("bike_id")
    private int bikeId;

    @Expose
    @SerializedName("product_id")
    private int productId;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("product")
    private Product product;

    @Expose
    @SerializedName("insurance")
    private Insurance insurance;

    @Expose
    @SerializedName("payment_id")
    private String paymentId;

    @Expose
    @SerializedName("payment_status")
    private int paymentStatus;

    @Expose
    @SerializedName("cancelled")
    private boolean isCancelled;


    public final int getBikeId() {
        return bikeId;
    }

    public final Date getEndDate() {
        return endDate;
    }

    public final int getId() {
        return id;
    }

    public final Insurance getInsurance() {
        return insurance;
    }

    public final boolean isCancelled() {
        return isCancelled;
    }

    /**
     * Derived from the nested product rather than from productId, so it stays null until a Product
     * is set or deserialized, even when productId is non-zero. Nothing keeps product and productId
     * in step.
     */
    public final InsuranceType getInsuranceType() {
        return product != null ? product.getInsuranceType() : null;
    }

    public final String getPaymentId() {
        return paymentId;
    }

    public final int getPaymentStatus() {
        return paymentStatus;
    }

    public final Product getProduct() {
        return product;
    }

    public final int getProductId() {
        return productId;
    }

    public final Date getStartDate() {
        return startDate;
    }

    /**
     * Same rule as getInsuranceType: the result is null whenever product is null.
     */
    public final ProductType getType() {
        return product != null ? product.getType() : null;
    }

    public final int getUserId() {
        return userId;
    }

    /**
     * endDate and startDate are public as well as having getters and setters, so code can change
     * them directly without going through setEndDate or setStartDate.
     */
    @Expose
    @SerializedName("end_date")
    public Date endDate;

    @Expose
    @SerializedName("start_date")
    public Date startDate;

    public final void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }

    public final void setCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    public final void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setInsurance(Insurance insurance) {
        this.insurance = insurance;
    }

    public final void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public final void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public final void setProduct(Product product) {
        this.product = product;
    }

    public final void setProductId(int productId) {
        this.productId = productId;
    }

    public final void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getBIKE_ID() { return Subscription.BIKE_ID; }
    }

    static {
        BIKE_ID = "bike_id";
    }

    /**
     * @return Mocked Observable of a Subscription
     */
    public final Observable<Subscription> mockSubscription() {
        // The instance comes from the implicit no-arg constructor, so every int is 0, isCancelled
        // is false, and every reference is null, including both dates and product. getType and
        // getInsuranceType on it therefore return null. Observable.just emits that single item and
        // then completes.
        return Observable.just(new Subscription());
    }
}
