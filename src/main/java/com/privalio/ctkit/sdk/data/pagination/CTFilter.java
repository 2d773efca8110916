package com.privalio.ctkit.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A filter clause of a paginated request.
 */
public final class CTFilter {
    /**
     * The field is public so Gson can fill it directly; until a value is set, each getter below
     * calls Intrinsics.throwUninitializedPropertyAccessException with the field name instead of returning null.
     */
    @SerializedName("fieldName")
    @Expose
    public String fieldName;
    @SerializedName("operator")
    @Expose
    public String filterOperator;
    /**
     * The JSON key is "filter_value" in snake case, while "fieldName" above is camel case; each
     * key must match the server exactly.
     */
    @SerializedName("filter_value")
    @Expose
    public String filterValue;
    @SerializedName("type")
    @Expose
    public String type;

    public final String getFieldName() {
        String fieldName = this.fieldName;
        if (fieldName != null) {
            return fieldName;
        }
        // If Intrinsics.throwUninitializedPropertyAccessException returns, the throw null raises a NullPointerException, so this getter never
        // returns null.
        Intrinsics.throwUninitializedPropertyAccessException("fieldName");
        throw null;
    }

    public final String getFilterOperator() {
        String filterOperator = this.filterOperator;
        if (filterOperator != null) {
            return filterOperator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterOperator");
        throw null;
    }

    public final String getFilterValue() {
        String filterValue = this.filterValue;
        if (filterValue != null) {
            return filterValue;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterValue");
        throw null;
    }

    public final String getType() {
        String type = this.type;
        if (type != null) {
            return type;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        throw null;
    }

    public final void setFieldName(String fieldName) {
        // The setter rejects null through Intrinsics.checkNotNullParameter, so the field can only become null again by direct
        // assignment.
        Intrinsics.checkNotNullParameter(fieldName, "<set-?>");
        this.fieldName = fieldName;
    }

    public final void setFilterOperator(String filterOperator) {
        Intrinsics.checkNotNullParameter(filterOperator, "<set-?>");
        this.filterOperator = filterOperator;
    }

    public final void setFilterValue(String filterValue) {
        Intrinsics.checkNotNullParameter(filterValue, "<set-?>");
        this.filterValue = filterValue;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
