/*
 * Lets the user mark friends of the current bike as emergency contacts. Attaching a view shows the
 * contact list taken from the store. updateEmergencyContacts sets each matched contact's flag in
 * place and sends one set or remove call per match. Once every call has answered, it reloads
 * friends in the store and shows the changed list.
 */
package com.privalio.contacts.invites;

import com.privalio.bike.service.InviteService;
import com.privalio.base.MvpPresenter;
import com.privalio.invite.callback.InviteUpdateCallback;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.features.ContactRowModel;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.FriendsLoadAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class ContactSelectionPresenter extends MvpPresenter<InviteUpdateCallback> {

    /**
     * Read once when the presenter is built; later store changes do not refresh this field or the
     * bike below.
     */
    private final List<InviteModel> contacts = ((AppState) AppStore.getAppStore().getState()).getFriendListState().getInvites();

    private final Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike();

    /**
     * This accessor and viewOf are what the anonymous consumers in updateEmergencyContacts use to
     * reach the list and the view.
     */
    public static final List<InviteModel> contactsOf(ContactSelectionPresenter presenter) {
        return presenter.contacts;
    }

    public static final InviteUpdateCallback viewOf(ContactSelectionPresenter presenter) {
        return presenter.view;
    }

    private void showContacts() {
        InviteUpdateCallback updateCallback = this.view;
        if (updateCallback != null) {
            updateCallback.onInvitesAppended(this.contacts);
        }
    }

    @Override
    protected void onViewAttached() {
        showContacts();
    }

    public final Bike getBike() {
        return this.bike;
    }

    public final void updateEmergencyContacts(List<ContactRowModel> selectedContacts) {
        ArrayList junction = new ArrayList();
        Bike bike = this.bike;
        if (bike != null) {
            // Add or remove every matching friend as emergency contact of the bike
            for (ContactRowModel contactModel : selectedContacts) {
                for (InviteModel invite : this.contacts) {
                    String id = invite.getId();
                    // The match is exact and case-sensitive (ignoreCase false), and invites with
                    // no id are skipped. A friend chosen in two rows gets two calls, and the later
                    // row decides the flag.
                    if (id != null && StringsKt.equals(invite.getId(), contactModel.getFriend().getId(), false)) {
                        invite.setEmergencyContact(contactModel.getRowSelected());
                        // The flag is set first, so the row decides the call: a selected row sends
                        // a set call and an unselected row a remove call, whatever the flag held
                        // before.
                        junction.add(invite.isEmergencyContact() ? new InviteService().setEmergencyContactStatus(bike, id) : new InviteService().removeEmergencyContact(bike.getId(), id));
                    }
                }
            }
        }
        // Zip waits for the first result of every queued call, then runs the success path once;
        // any failing call goes to onError instead. With nothing queued (no bike or no match),
        // nothing is emitted.
        Disposable disposable = Observable.zip(junction, SelectArgsMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Object>>() {
            @Override
            public final void accept(List<Object> list) {
                Bike bike = ContactSelectionPresenter.this.getBike();
                if (bike != null) {
                    AppStore.getAppStore().dispatch(new FriendsLoadAction(bike));
                }
                InviteUpdateCallback updateCallback = viewOf(ContactSelectionPresenter.this);
                if (updateCallback != null) {
                    updateCallback.onInvitesUpdated(contactsOf(ContactSelectionPresenter.this));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                InviteUpdateCallback updateCallback = viewOf(ContactSelectionPresenter.this);
                if (updateCallback != null) {
                    updateCallback.onError(e);
                }
            }
        });
        // The subscription is kept in the store's shared disposables container.
        if (disposable != null) {
            AppStore.getDisposables().add(disposable);
        }
    }
}
