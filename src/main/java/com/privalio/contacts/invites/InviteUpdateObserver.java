/*
 * Success consumer for addUserInvite: hands the invite returned by the set call to the view, also
 * through onInviteRemoved, only while a view is attached.
 */
package com.privalio.contacts.invites;

import com.privalio.invite.callback.InviteListCallback;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;

import io.reactivex.functions.Consumer;

final class InviteUpdateObserver<T> implements Consumer<InviteModel> {
    final InvitesPresenter presenter;

    InviteUpdateObserver(Bike bike, InvitesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(InviteModel inviteModel) {
        InviteListCallback listCallback = InvitesPresenter.viewOf(this.presenter);
        if (listCallback != null) {
            listCallback.onInviteRemoved(inviteModel);
        }
    }
}
