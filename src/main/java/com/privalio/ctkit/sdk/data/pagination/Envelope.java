package com.privalio.ctkit.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paginated response envelope: data with its filters, order clauses and metadata.
 */
public final class Envelope<T> {
    @Expose
    @SerializedName("data")
    public T data;
    /**
     * The JSON key is spelled "filers"; this field is only filled from a response that uses that
     * exact key.
     */
    @Expose
    @SerializedName("filers")
    public List<CTFilter> filters;
    @Expose
    @SerializedName("meta")
    public CTMeta meta;
    @Expose
    @SerializedName("order_clauses")
    public List<CTOrderClause> orderClauses;

    /**
     * Every getter here calls Intrinsics.throwUninitializedPropertyAccessException and throws when its field was not filled, so a response
     * missing "data", "meta" or a list key fails on first access.
     */
    public final T getData() {
        T data = this.data;
        if (data != null) {
            return data;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }

    public final List<CTFilter> getFilters() {
        List<CTFilter> filters = this.filters;
        if (filters != null) {
            return filters;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filters");
        throw null;
    }

    public final CTMeta getMeta() {
        CTMeta meta = this.meta;
        if (meta != null) {
            return meta;
        }
        Intrinsics.throwUninitializedPropertyAccessException("meta");
        throw null;
    }

    public final List<CTOrderClause> getOrderClauses() {
        List<CTOrderClause> orderClauses = this.orderClauses;
        if (orderClauses != null) {
            return orderClauses;
        }
        Intrinsics.throwUninitializedPropertyAccessException("orderClauses");
        throw null;
    }

    public final void setData(T data) {
        // T is generic, but Intrinsics.checkNotNullParameter still rejects a null data value.
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setFilters(List<CTFilter> filters) {
        Intrinsics.checkNotNullParameter(filters, "<set-?>");
        this.filters = filters;
    }

    public final void setMeta(CTMeta meta) {
        Intrinsics.checkNotNullParameter(meta, "<set-?>");
        this.meta = meta;
    }

    public final void setOrderClauses(List<CTOrderClause> orderClauses) {
        Intrinsics.checkNotNullParameter(orderClauses, "<set-?>");
        this.orderClauses = orderClauses;
    }
}
