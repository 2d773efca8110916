/*
 * Product kinds that Gson writes and reads as the strings "1" and "2", matching the int ids each
 * constant keeps.
 */
package com.privalio.registration.enums;

import com.google.gson.annotations.SerializedName;

public enum ProductType {
    @SerializedName("1")
    CONNECTIVITY(1),
    @SerializedName("2")
    INSURANCE(2);

    private final int id;

    ProductType(int i) {
        id = i;
    }
}
