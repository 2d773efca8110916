/*
 * Holds the paging numbers of a paginated response and the field names it allows for filtering and
 * ordering, filled by Gson from the key in each @SerializedName.
 */
package com.privalio.ctkit.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Pagination metadata of a paginated response.
 */
public final class CTMeta {

    public final List<String> getAvailableFilterFieldNames() {
        return availableFilterFieldNames;
    }

    public final List<String> getAvailableOrderFieldNames() {
        return availableOrderFieldNames;
    }

    /**
     * Starts as an empty ArrayList, so when the response lacks this key the getter returns an
     * empty list instead of null.
     */
    @Expose
    @SerializedName("available_filter_fieldnames")
    private final List<String> availableFilterFieldNames = new ArrayList<>();

    @Expose
    @SerializedName("available_order_fieldnames")
    private final List<String> availableOrderFieldNames = new ArrayList<>();

    @Expose
    @SerializedName("limit")
    private int limit;
    @Expose
    @SerializedName("offset")
    private int offset;
    /**
     * limit, offset and totalRecords stay 0 when their keys are absent, since int fields keep
     * Java's default.
     */
    @Expose
    @SerializedName("total_records")
    private int totalRecords;

    public final int getLimit() {
        return limit;
    }

    public final int getOffset() {
        return offset;
    }

    public final int getTotalRecords() {
        return totalRecords;
    }
}
