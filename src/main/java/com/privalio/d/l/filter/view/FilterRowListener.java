/*
 * Apply and cancel come as a pair, so one lambda cannot implement both.
 */
package com.privalio.d.l.filter.view;

/**
 * Buttons of the date selection card.
 */
public interface FilterRowListener {
    void onApply();

    void onCancel();
}
