/*
 * Callback the disclaimer screen implements to open the open source licenses list.
 */
package com.privalio.disclaimer.callback;

public interface LicensesListener {
    void openLicenses();
}
