/*
 * Carries one ordering instruction, a field name and an order string, mapped by Gson to the
 * "fieldname" and "order" keys; the getters refuse to hand back an unset value and the setters
 * refuse null.
 */
package com.privalio.ctkit.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * An order clause of a paginated request.
 */
public final class CTOrderClause {
    @SerializedName("fieldname")
    @Expose
    public String fieldName;
    @SerializedName("order")
    @Expose
    public String order;

    public final String getFieldName() {
        String fieldName = this.fieldName;
        if (fieldName != null) {
            return fieldName;
        }
        // An unset field ends in Intrinsics.throwUninitializedPropertyAccessException and a thrown NullPointerException, never a null return.
        Intrinsics.throwUninitializedPropertyAccessException("fieldName");
        throw null;
    }

    /**
     * As in getFieldName, an unset order ends in
     * Intrinsics.throwUninitializedPropertyAccessException, and the trailing throw null keeps the
     * method from ever returning null.
     */
    public final String getOrder() {
        String order = this.order;
        if (order != null) {
            return order;
        }
        Intrinsics.throwUninitializedPropertyAccessException("order");
        throw null;
    }

    /**
     * Intrinsics.checkNotNullParameter rejects null here, but the public field can still be
     * assigned null directly.
     */
    public final void setFieldName(String fieldName) {
        Intrinsics.checkNotNullParameter(fieldName, "<set-?>");
        this.fieldName = fieldName;
    }

    public final void setOrder(String order) {
        Intrinsics.checkNotNullParameter(order, "<set-?>");
        this.order = order;
    }
}
