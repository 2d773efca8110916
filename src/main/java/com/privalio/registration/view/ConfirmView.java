/*
 * BaseView contract for confirm, cancel, placeholder and a warning that can be shown or hidden.
 */
package com.privalio.registration.view;

import com.privalio.base.BaseView;

public interface ConfirmView extends BaseView {
    void showConfirm();

    void showCancel();

    void showPlaceholder();

    void showWarning();

    void hideWarning();
}
