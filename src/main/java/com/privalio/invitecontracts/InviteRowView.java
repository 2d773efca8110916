/*
 * PendingInviteViewHolder implements this and binds itself as the layout model that drives these
 * three actions.
 */
package com.privalio.invitecontracts;

public interface InviteRowView {
    void onAccept();

    void onDecline();

    void toggleDetails();
}
