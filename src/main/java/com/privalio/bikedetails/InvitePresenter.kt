package com.privalio.bikedetails

import com.privalio.base.MvpPresenter
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.InviteModel
import com.privalio.store.AppState
import com.privalio.store.AppStore
import com.privalio.actions.BikeInviteEvent
import com.privalio.actions.InviteDenyAction
import com.privalio.actions.InviteAcceptAction
import com.privalio.state2.FriendListState
import com.privalio.invitecontracts.InviteListView
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

class InvitePresenter : MvpPresenter<InviteListView>(), StoreSubscriber<FriendListState> {

    private var pendingInvites : ArrayList<InviteModel>? = null
    private var acceptedInvites : ArrayList<InviteModel>? = null
    private var bike: Bike? = null

    private fun subscribeToStore() {
        // The selector only passes updates on when the friend list state has changed, so identical
        // states do not call back into the view.
        AppStore.getAppStore().subscribe(this, InviteStateSelector)
    }

    private object InviteStateSelector : Function1<Subscription<AppState>, Subscription<FriendListState>> {
        override fun invoke(appState: Subscription<AppState>): Subscription<FriendListState> {
            return appState.select(
                    BikeSelector
            ).skipRepeats(InviteStateComparator)
        }

        private object BikeSelector : Function1<AppState, FriendListState> {
            override fun invoke(state: AppState): FriendListState {
                return state.friendListState
            }
        }

        private object InviteStateComparator : Function2<FriendListState, FriendListState, Boolean> {
            override fun invoke(oldState: FriendListState, newState: FriendListState): Boolean {
                return isSameState(oldState, newState)
            }

            private fun isSameState(oldState: FriendListState, newState: FriendListState): Boolean {
                return oldState == newState
            }
        }
    }

    override fun detach() {
        // Unsubscribe before the base detach so that no store callback reaches a view that is
        // being released.
        AppStore.getAppStore().unsubscribe(this)
        super.detach()
    }

    init {
        // The bike is taken from the store once, when the presenter is built; later bike switches
        // do not update it.
        val bike = (AppStore.getAppStore().state as AppState).bikeState.selected
        if (bike != null) {
            this.bike = bike
        }
    }



    /**
     * A list that is still null has not been loaded yet and leaves the view untouched.
     */
    override fun onViewAttached() {
         if(this.pendingInvites != null) {
             if(this.pendingInvites!!.isEmpty()) {
                 view?.hideLoading()
             } else {
                view?.showInviteList(this.pendingInvites!!)
             }
         }

         if(this.acceptedInvites != null) {
             if(this.acceptedInvites!!.isEmpty()) {
                view?.showLoading()
             } else {
                 view?.showFriendList(this.acceptedInvites!!)
             }
         }
    }

    override fun newState(state: FriendListState) {
        // Updates arriving while either list is loading are ignored, so the view never shows a
        // partial result.
        if (!state.loading && !state.loadingPendingRequest) {
            if(state.loadedPendingRequest) {
                this.pendingInvites = state.pendingRequests as ArrayList<InviteModel>
            }
            if(state.loaded) {
                this.acceptedInvites = state.invites as ArrayList<InviteModel>
            }
            val apiError = state.error

            if (apiError != null) {
                val msg = apiError.message

                // Only the error whose message contains "maxacceptedreached" reaches the view, and
                // it skips the list refresh; other errors fall through to a normal redraw.
                if (msg != null && msg.contains("maxacceptedreached")) {
                    view?.onError(apiError)
                    return
                }
            }
            onViewAttached()
        }
    }


    override fun attachView(mvpView: InviteListView) {
        super.attachView(mvpView)
        subscribeToStore()
        if(bike != null) { this.bike!!.name?.let { view?.showMessage(it) } }
    }


    fun cancelInvite(inviteId: String) {
        if(bike != null) {
            AppStore.getAppStore().dispatch(InviteDenyAction(bike!!, inviteId))
        }
    }


    fun acceptInvite(inviteId: String) {
        if(bike != null) {
            AppStore.getAppStore().dispatch(InviteAcceptAction(bike!!, inviteId))
        }
    }

    fun rejectInvite(inviteId: String) {
        if(bike != null) {
            AppStore.getAppStore().dispatch(BikeInviteEvent(bike!!, inviteId))
        }
    }

}
