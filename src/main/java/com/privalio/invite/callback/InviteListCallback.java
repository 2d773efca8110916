package com.privalio.invite.callback;

import com.privalio.ctkit.sdk.data.InviteModel;

import java.util.List;

/**
 * Used to inform a UI component of new invites.
 */
public interface InviteListCallback {

    /**
     * Marks the start of a fetch; onFetchFinished is its counterpart.
     */
    void onFetchStarted();

    void onInvitesLoaded(List<InviteModel> data);

    void onFetchFinished();

    void onEmpty();

    void onRefreshRequested();

    void onInviteRemoved(InviteModel data);

    void onError(Throwable error);
}
