/*
 * Maps StatusView's two status callbacks onto onSuccess and onError, so an implementer writes only
 * those two and the inherited defaults forward to them.
 */
package com.privalio.component.bikeregister.view;

import com.privalio.registration.view.StatusView;

/**
 * A registration screen that continues on success and goes back on error; the layout's status
 * actions (StatusView) lead to these two.
 */
public interface SuccessErrorHandler extends StatusView {
    void onSuccess();

    void onError();

    @Override
    default void showStatusOk() {
        onSuccess();
    }

    @Override
    default void showStatusFailure() {
        onError();
    }
}
