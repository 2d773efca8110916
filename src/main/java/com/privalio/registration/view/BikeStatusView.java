/*
 * View contract with a nullable Boolean status, a loading state and an error state.
 */
package com.privalio.registration.view;

import com.privalio.base.BaseView;

public interface BikeStatusView extends BaseView {
    void showStatus(Boolean isAlive);

    void showLoadingState();

    void showStatusError();
}
