/*
 * Immutable action carrying an envelope of activity records and a page number, both fixed at
 * construction; the constructor rejects a null envelope with an exception before any field is set.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import java.util.List;

import org.rekotlin.Action;

public final class ActivityPageEvent implements Action {
    private final Envelope<List<CTActivityModel>> envelope;
    /**
     * Stored as given with no range check, so zero or negative page values pass through unchanged.
     */
    private final int page;

    public ActivityPageEvent(Envelope<List<CTActivityModel>> payload, int page) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.envelope = payload;
        this.page = page;
    }

    public final int getPage() {
        return this.page;
    }

    public final Envelope<List<CTActivityModel>> getEnvelope() {
        return this.envelope;
    }
}
