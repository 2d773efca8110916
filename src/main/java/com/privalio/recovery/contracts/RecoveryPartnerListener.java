/*
 * Listener for partner selection, load completion, an empty result, and errors with their
 * Throwable.
 */
package com.privalio.recovery.contracts;

import com.privalio.ctkit.sdk.data.RecoveryPartner;

public interface RecoveryPartnerListener {

    public void onPartnerSelected(RecoveryPartner recoveryPartner);

    public void onPartnersLoaded();

    public void onEmpty();

    public void onError(Throwable throwable);
}
