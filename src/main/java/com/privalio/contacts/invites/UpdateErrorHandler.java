/*
 * Error consumer for addUserInvite's set call: forwards the throwable to the view's onError while
 * a view is attached, and changes no presenter state.
 */
package com.privalio.contacts.invites;

import com.privalio.invite.callback.InviteListCallback;
import com.privalio.ctkit.sdk.data.Bike;

import io.reactivex.functions.Consumer;

final class UpdateErrorHandler<T> implements Consumer<Throwable> {
    final InvitesPresenter presenter;

    UpdateErrorHandler(Bike bike, InvitesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable th) {
        InviteListCallback listCallback = InvitesPresenter.viewOf(this.presenter);
        if (listCallback != null) {
            listCallback.onError(th);
        }
    }
}
