/*
 * Display callbacks for invite and friend lists: loading indicator toggles, error and message
 * output, list contents and an empty state.
 */
package com.privalio.invitecontracts;

import com.privalio.ctkit.sdk.data.InviteModel;

import java.util.ArrayList;

public interface InviteListView {
    void hideLoading();

    void onError(Throwable error);

    void showFriendList(ArrayList<InviteModel> friends);

    void showInviteList(ArrayList<InviteModel> invites);

    void showLoading();

    void showMessage(String message);

    void showEmptyState();
}
