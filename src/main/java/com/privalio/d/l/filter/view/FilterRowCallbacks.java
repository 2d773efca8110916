/*
 * onRowClick gets the tapped View, while onDetailsClick gets no argument at all.
 */
package com.privalio.d.l.filter.view;

import android.view.View;

/**
 * Clicks on one row of the filter menu: the check box row itself, or its details (icon/label).
 */
public interface FilterRowCallbacks {
    void onRowClick(View view);

    void onDetailsClick();
}
