/*
 * One row of the ride dashboard list, either a ride or a section header, told apart by rideItem.
 * Items come from the Companion factories ofRide and ofHeader, each of which sets exactly one of
 * ride and header.
 */
package com.privalio.ridedashboard.model;

import com.privalio.ctkit.sdk.data.Ride;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardItem {
    private Ride ride;
    private String header;
    /**
     * False by default, so an item made with the bare constructor counts as a header.
     */
    private boolean rideItem;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Marks the item as a ride and leaves header null; a null row throws.
         */
        public final DashboardItem ofRide(Ride row) {
            Intrinsics.checkNotNullParameter(row, "row");
            DashboardItem item = new DashboardItem();
            item.setRide(row);
            item.setRideItem(true);
            return item;
        }

        /**
         * Marks the item as a header and leaves ride null; a null header throws.
         */
        public final DashboardItem ofHeader(String header) {
            Intrinsics.checkNotNullParameter(header, "header");
            DashboardItem item = new DashboardItem();
            item.setHeader(header);
            item.setRideItem(false);
            return item;
        }
    }

    public static final Companion Companion = new Companion(null);

    public final Ride getRide() {
        return this.ride;
    }

    public final String getHeader() {
        return this.header;
    }

    public final boolean isRideItem() {
        return this.rideItem;
    }

    public final void setRide(Ride ride) {
        this.ride = ride;
    }

    public final void setRideItem(boolean rideItem) {
        this.rideItem = rideItem;
    }

    public final void setHeader(String str) {
        this.header = str;
    }
}
