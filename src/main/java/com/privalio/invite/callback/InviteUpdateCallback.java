package com.privalio.invite.callback;

import com.privalio.ctkit.sdk.data.InviteModel;

import java.util.List;

/**
 * Interface to inform the activity whenever a new update of invite is available.
 */
public interface InviteUpdateCallback {
    /**
     * Replaces the current invite list, whereas onInvitesAppended adds to it.
     */
    void onInvitesUpdated(List<InviteModel> invites);

    void onCancelled();

    void onStarted();

    void onInvitesAppended(List<InviteModel> data);

    void onError(Throwable invitesError);
}
