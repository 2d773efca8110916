/*
 * Declares two no-argument callbacks, onInviteAccepted and onInviteDeclined.
 */
package com.privalio.invitecontracts;

public interface InviteActions {
    void onInviteAccepted();

    void onInviteDeclined();
}
