/*
 * Action carrying a requested page number, which defaults to 1.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class PageRequest implements Action {
    private final int page;

    /**
     * Passes mask 1, so page 1 is chosen and the 0 argument is ignored.
     */
    public PageRequest() {
        this(0, 1, null);
    }

    public PageRequest(int page) {
        this.page = page;
    }

    public final int getPage() {
        return this.page;
    }

    // Default-argument constructor: bit 0 of the mask selects the default page 1.
    public PageRequest(int page, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1 : page);
    }
}
