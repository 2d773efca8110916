/*
 * PendingInviteViewHolder calls it with its bound invite after hiding the row on accept or
 * decline.
 */
package com.privalio.invitecontracts;

import com.privalio.ctkit.sdk.data.InviteModel;

public interface InviteItemActions {
    void onAccept(InviteModel inviteModel);

    void onDecline(InviteModel inviteModel);
}
