/*
 * Error consumer for loadOwnInvite's fetch: forwards the throwable to the view's onError while a
 * view is attached, and leaves the invites list untouched.
 */
package com.privalio.contacts.invites;

import com.privalio.invite.callback.InviteListCallback;
import com.privalio.ctkit.sdk.data.Bike;

import io.reactivex.functions.Consumer;

final class LoadErrorHandler<T> implements Consumer<Throwable> {
    final InvitesPresenter presenter;

    LoadErrorHandler(Bike bike, InvitesPresenter presenter) {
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
