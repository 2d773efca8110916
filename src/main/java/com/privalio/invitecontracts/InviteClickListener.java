/*
 * InviteViewHolder calls it with the row's invite when a picked row is tapped or dismissed.
 */
package com.privalio.invitecontracts;

import com.privalio.ctkit.sdk.data.InviteModel;

public interface InviteClickListener {
    void onInviteClicked(InviteModel invite);
}
