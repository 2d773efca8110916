package com.privalio.ctkit.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.y.c.l_2;

/**
 * A filter clause of a paginated request.
 */
public final class CTFilter {
    /**
     * The field is public so Gson can fill it directly; until a value is set, each getter below
     * calls l_2.t with the field name instead of returning null.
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
        // If l_2.t returns, the throw null raises a NullPointerException, so this getter never
        // returns null.
        l_2.t("fieldName");
        throw null;
    }

    public final String getFilterOperator() {
        String filterOperator = this.filterOperator;
        if (filterOperator != null) {
            return filterOperator;
        }
        l_2.t("filterOperator");
        throw null;
    }

    public final String getFilterValue() {
        String filterValue = this.filterValue;
        if (filterValue != null) {
            return filterValue;
        }
        l_2.t("filterValue");
        throw null;
    }

    public final String getType() {
        String type = this.type;
        if (type != null) {
            return type;
        }
        l_2.t("type");
        throw null;
    }

    public final void setFieldName(String fieldName) {
        // The setter rejects null through l_2.e, so the field can only become null again by direct
        // assignment.
        l_2.e(fieldName, "<set-?>");
        this.fieldName = fieldName;
    }

    public final void setFilterOperator(String filterOperator) {
        l_2.e(filterOperator, "<set-?>");
        this.filterOperator = filterOperator;
    }

    public final void setFilterValue(String filterValue) {
        l_2.e(filterValue, "<set-?>");
        this.filterValue = filterValue;
    }

    public final void setType(String type) {
        l_2.e(type, "<set-?>");
        this.type = type;
    }
}
