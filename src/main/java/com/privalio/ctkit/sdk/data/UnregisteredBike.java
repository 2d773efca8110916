/*
 * Describes a bike that is not yet registered, as received from JSON: nested params, the leading
 * IMEI digits and a bike type id. It also holds a registration flow that only code sets. Each
 * exposed field is deserialize-only.
 */
package com.privalio.ctkit.sdk.data;

import com.privalio.registration.enums.RegistrationFlow;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UnregisteredBike {

    @Expose(serialize = false)
    @SerializedName("params")
    private UnregisteredBikeParams params;

    @Expose(serialize = false)
    @SerializedName("imei_first_digits")
    private String partialIMEI;

    private RegistrationFlow registrationFlow;

    @Expose(serialize = false)
    @SerializedName("bike_type_id")
    private int bikeTypeId = -1;

    public final int getBikeTypeId() {
        return this.bikeTypeId;
    }

    public final String getFramenumber() {
        UnregisteredBikeParams params = this.params;
        // Throws NullPointerException if params is missing, and again below if params has no frame
        // number, so this getter never returns null.
        Intrinsics.checkNotNull(params);
        String framenumber = params.getFramenumber();
        Intrinsics.checkNotNull(framenumber);
        return framenumber;
    }

    public final String getPartialIMEI() {
        return this.partialIMEI;
    }

    public final RegistrationFlow getRegistrationFlow() {
        return this.registrationFlow;
    }

    public final void setBikeTypeId(int bikeTypeId) {
        this.bikeTypeId = bikeTypeId;
    }

    public final void setRegistrationFlow(RegistrationFlow registrationFlow) {
        this.registrationFlow = registrationFlow;
    }
}
