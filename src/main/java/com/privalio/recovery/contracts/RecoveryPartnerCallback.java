/*
 * Callback for a recovery partner result, plus showing and hiding a searching indicator.
 */
package com.privalio.recovery.contracts;

import com.privalio.ctkit.sdk.data.RecoveryPartner;

public interface RecoveryPartnerCallback {

    public void showRecoveryPartner(RecoveryPartner recoveryPartner);

    public void showSearching();

    public void hideSearching();
}
