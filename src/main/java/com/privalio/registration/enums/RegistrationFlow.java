/*
 * Registration paths read from JSON by their serialized names; FallbackBikeTypeMapper picks IMEI
 * when a bike type cannot be fetched.
 */
package com.privalio.registration.enums;

import com.google.gson.annotations.SerializedName;

public enum RegistrationFlow {
    @SerializedName("imei_flow")
    IMEI,
    @SerializedName("booklet_flow")
    BOOKLET,
    @SerializedName("frame_number_only_flow")
    FRAMENUMBER_ONLY
};
