/*
 * Contract for showing and hiding a loading indicator.
 */
package com.privalio.view;

public interface LoadingView {
    void hideLoading();

    void showLoading();
}
