/*
 * Drives the screen listing a bike's emergency contacts and the user's own invite. On attach it
 * asks the store to reload the bike's friends and watches the friend list state to report an empty
 * list once. It then fetches the own invite and the emergency contacts, which go to the view and
 * into the invites list. removeInvites and the user-invite methods turn entries into remove or set
 * calls, with results and errors passed to the view by the package's observer and handler classes.
 */
package com.privalio.contacts.invites;

import com.privalio.bike.service.InviteService;
import com.privalio.bike.service.InviteRepository;
import com.privalio.base.MvpPresenter;
import com.privalio.actions.FriendsLoadAction;
import com.privalio.invite.callback.InviteListCallback;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.state2.FriendListState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.rekotlin.StoreSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InvitesPresenter extends MvpPresenter<InviteListCallback> implements StoreSubscriber<FriendListState> {

    /**
     * Read once at construction. Service calls here are skipped while the bike is null, or, for
     * the own-invite methods, while the user is null.
     */
    private final User user = ((AppState) AppStore.getAppStore().getState()).getUserState().getUser();
    private final Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike();

    /**
     * Filled by loadInvites with every fetched contact and by InviteLoadObserver with a flagged
     * own invite; removeInvites sends a remove call per entry.
     */
    private ArrayList<InviteModel> invites = new ArrayList();

    // Gives the callback classes of this package access to the attached view
    public static final InviteListCallback viewOf(InvitesPresenter presenter) {
        return presenter.view;
    }

    public void removeInvites() {
        // The own invite is removed in a separate subscription, not in the zip below, so its
        // result reaches the view on its own.
        clearUserInvite();
        Bike bike = this.bike;
        if (bike != null) {
            ArrayList junction = new ArrayList();
            Iterator<InviteModel> iterator = this.invites.iterator();
            while (iterator.hasNext()) {
                String id = iterator.next().getId();
                if (id != null) {
                    junction.add(new InviteService().removeEmergencyContact(bike.getId(), id));
                }
            }
            // ContactsRemovedObserver runs once every remove call has answered. An empty invites
            // list queues nothing, so zip emits nothing and it never runs.
            Disposable disposable = Observable.zip(junction, ArgsToListMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new ContactsRemovedObserver(bike, this), new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    InviteListCallback listCallback = viewOf(InvitesPresenter.this);
                    if (listCallback != null) {
                        listCallback.onError(e);
                    }
                }
            });
            // Every subscription here is kept in the store's shared disposables container, not in
            // one held by this presenter.
            if (disposable != null) {
                AppStore.getDisposables().add(disposable);
            }
        }
    }

    /**
     * Reads the friend list state of the store, not the invites field; it runs once that list is
     * loaded (or at once with no bike).
     */
    private void checkEmptyInvites() {
        if (((AppState) AppStore.getAppStore().getState()).getFriendListState().getInvites().isEmpty()) {
            InviteListCallback listCallback = this.view;
            if (listCallback != null) {
                listCallback.onEmpty();
            }
        }
    }

    /**
     * The friend list that onViewAttached asked for is in the store: the empty check runs once.
     */
    @Override
    public void newState(FriendListState state) {
        if (state.getLoaded()) {
            AppStore.getAppStore().unsubscribe(this);
            checkEmptyInvites();
        }
    }

    private void loadInvites() {
        Bike bike = this.bike;
        if (bike != null) {
            // Fetched on an io thread and delivered on the main thread, where the view is touched.
            Disposable disposable = new InviteService().getEmergencyContacts(bike).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<InviteModel>>() {
                @Override
                public final void accept(List<InviteModel> list) {
                    InviteListCallback listCallback = viewOf(InvitesPresenter.this);
                    if (listCallback != null) {
                        listCallback.onInvitesLoaded(list);
                    }
                    // Appended to whatever the list already holds.
                    InvitesPresenter.this.getInvites().addAll(list);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    InviteListCallback listCallback = viewOf(InvitesPresenter.this);
                    if (listCallback != null) {
                        listCallback.onError(e);
                    }
                }
            });
            if (disposable != null) {
                AppStore.getDisposables().add(disposable);
            }
        }
    }

    private void loadOwnInvite() {
        Bike bike = this.bike;
        if (bike != null && this.user != null) {
            // The user's own invite id is the user id prefixed with "u"
            Disposable disposable = new InviteRepository().fetchInvite(bike, "u" + this.user.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InviteLoadObserver(bike, this), new LoadErrorHandler(bike, this));
            if (disposable != null) {
                AppStore.getDisposables().add(disposable);
            }
        }
    }

    /**
     * Sends a remove call for the user's own invite, whose id is built the same way as in
     * loadOwnInvite.
     */
    public void clearUserInvite() {
        Bike bike = this.bike;
        if (bike != null && this.user != null) {
            Disposable disposable = new InviteService().removeEmergencyContact(bike.getId(), "u" + this.user.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InviteSingleObserver(bike, this), new SingleErrorHandler(bike, this));
            if (disposable != null) {
                AppStore.getDisposables().add(disposable);
            }
        }
    }

    /**
     * Sets the user's own invite as emergency contact; the result reaches the view through
     * onInviteRemoved too.
     */
    public void addUserInvite() {
        Bike bike = this.bike;
        if (bike != null && this.user != null) {
            Disposable disposable = new InviteService().setEmergencyContactStatus(bike, "u" + this.user.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InviteUpdateObserver(bike, this), new UpdateErrorHandler(bike, this));
            if (disposable != null) {
                AppStore.getDisposables().add(disposable);
            }
        }
    }

    /**
     * The bike's friends load into the store (FriendsLoadAction, InviteEffects); the empty check
     * runs on store state once they are in.
     */
    @Override
    protected void onViewAttached() {
        Bike bike = this.bike;
        if (bike != null) {
            AppStore.getAppStore().dispatch(new FriendsLoadAction(bike));
            // Selecting the friend list substate means newState receives only FriendListState.
            AppStore.getAppStore().subscribe(this, state -> state.select(AppState::getFriendListState));
        } else {
            checkEmptyInvites();
        }
        // Both requests start at once, apart from the friend list load, and their results may
        // arrive in either order.
        loadOwnInvite();
        loadInvites();
    }

    @Override
    public void detach() {
        // Drops the store subscription in case newState never saw a loaded list, so the store
        // stops calling this presenter.
        AppStore.getAppStore().unsubscribe(this);
        super.detach();
    }

    public final ArrayList<InviteModel> getInvites() {
        return this.invites;
    }

    /**
     * Observers fetch the list through getInvites each time, so a list set here is the one they
     * add to.
     */
    public final void setInvites(ArrayList<InviteModel> arrayList) {
        this.invites = arrayList;
    }
}
