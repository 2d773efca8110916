/*
 * Receives the user's own invite fetched by loadOwnInvite and reports it through the view's
 * onInviteRemoved. Only an invite flagged as emergency contact joins the presenter's list, so a
 * later removeInvites covers it.
 */
package com.privalio.contacts.invites;

import com.privalio.invite.callback.InviteListCallback;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;

import io.reactivex.functions.Consumer;

final class InviteLoadObserver<T> implements Consumer<InviteModel> {
    final InvitesPresenter presenter;

    InviteLoadObserver(Bike bike, InvitesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(InviteModel inviteModel) {
        InviteListCallback listCallback = InvitesPresenter.viewOf(this.presenter);
        if (listCallback != null) {
            listCallback.onInviteRemoved(inviteModel);
        }
        if (inviteModel.isEmergencyContact()) {
            this.presenter.getInvites().add(inviteModel);
        }
    }
}
