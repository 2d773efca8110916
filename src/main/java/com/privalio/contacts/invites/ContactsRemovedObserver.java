/*
 * Success path of removeInvites, run once every zipped remove call has answered. It logs, asks the
 * store to reload the bike's friends, and then tells the view, if one is attached, that invites
 * loaded and an invite was removed, passing null both times.
 */
package com.privalio.contacts.invites;

import com.privalio.invite.callback.InviteListCallback;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.store.AppStore;
import com.privalio.actions.FriendsLoadAction;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

final class ContactsRemovedObserver<T> implements Consumer<List<? extends Object[]>> {
    final Bike bike;
    final InvitesPresenter presenter;

    ContactsRemovedObserver(Bike bike, InvitesPresenter presenter) {
        this.bike = bike;
        this.presenter = presenter;
    }

    @Override
    public final void accept(List<? extends Object[]> list) {
        Timber.d("contacts removed");
        // The bike given at construction is the one whose friend list is reloaded.
        AppStore.getAppStore().dispatch(new FriendsLoadAction(this.bike));
        InviteListCallback listCallback = InvitesPresenter.viewOf(this.presenter);
        if (listCallback != null) {
            listCallback.onInvitesLoaded(null);
        }
        listCallback = InvitesPresenter.viewOf(this.presenter);
        if (listCallback != null) {
            listCallback.onInviteRemoved(null);
        }
    }
}
