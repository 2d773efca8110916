/*
 * Common view contract with a single parameterless error callback, extended by other views.
 */
package com.privalio.view;

public interface BaseView {
    void showError();
}
