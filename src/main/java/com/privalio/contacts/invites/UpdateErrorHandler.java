package com.privalio.contacts.invites;

import com.privalio.invite.callback.InviteListCallback;
import com.privalio.ctkit.sdk.data.Bike;

import g.a.d0.g_2;

/**
 * Errors from addUserInvite go to the view only while one is attached.
 */
final class UpdateErrorHandler<T> implements g_2<Throwable> {
    final InvitesPresenter presenter;

    UpdateErrorHandler(Bike bike, InvitesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void b(Throwable th) {
        InviteListCallback listCallback = InvitesPresenter.viewOf(this.presenter);
        if (listCallback != null) {
            listCallback.onError(th);
        }
    }
}
