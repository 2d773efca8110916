/*
 * Callback for loading indicators, a message, and a theft case with a status string.
 */
package com.privalio.recovery.contracts;

import com.privalio.ctkit.sdk.data.TheftCase;

public interface TheftCaseCallback {

    public void showLoading();

    public void hideLoading();

    public void showMessage(String message);


    public void showTheftCase(TheftCase theftCase, String status);
}
