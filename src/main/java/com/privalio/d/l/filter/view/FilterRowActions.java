/*
 * Two methods, so implementers must handle both; a single lambda cannot stand in.
 */
package com.privalio.d.l.filter.view;

/**
 * Rows of the filter menu: a filter check box was toggled, or the date row was tapped.
 */
public interface FilterRowActions {
    void onCheckboxToggled();

    void onDateClicked();
}
