/*
 * InviteViewHolder implements dismiss by hiding its row and reporting the bound invite.
 */
package com.privalio.invitecontracts;

public interface SwipeDismissible {
    void dismiss();
}
