/*
 * Turns AppStore state changes and login results into AuthAction events for the loading screen. At
 * construction it subscribes to the whole AppState, and it unsubscribes in onCleared. newState
 * chooses between the privacy statement, disconnect, bike creation and forwarding. loginWithCode,
 * loadCurrentUser and submitCode take the user from the store or from UserRepository. They emit
 * UserFound and then dispatch a user update and a bike reload, and the resulting state comes back
 * through newState.
 */
package com.privalio.loading.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.privalio.actions.DisconnectEvent
import com.privalio.actions.ReloadBikesEvent
import com.privalio.actions.UserUpdatedEvent
import com.privalio.auth.model.AuthAction
import com.privalio.base.BikeViewModel
import com.privalio.bike.service.NotificationParser
import com.privalio.bike.service.UserRepository
import com.privalio.registration.enums.ProductType
import com.privalio.store.AppState
import com.privalio.store.AppStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.rekotlin.StoreSubscriber
import timber.log.Timber

class LoaderViewModel : BikeViewModel(), StoreSubscriber<AppState> {
    /**
     * Keeps CheckToken to one emission per view model, although newState runs on every state
     * change.
     */
    private var checkTokenSent = false
    /**
     * With default settings there is no replay or buffer, so emit waits for collectors, and an
     * event sent while none are collecting is lost.
     */
    val events = MutableSharedFlow<AuthAction>()
    /**
     * Collects from events while eventFlow has a subscriber, and keeps collecting for 5000 ms
     * after the last one leaves.
     */
    val eventFlow = events.shareIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000))

    private fun emit(event: AuthAction) {
        // Launching a coroutine lets non-suspending callers such as Rx callbacks and newState
        // emit.
        viewModelScope.launch {
            events.emit(event)
        }
    }

    init {
        subscribeToStore()
    }

    private fun subscribeToStore() {
        // select { it } watches the whole state, and skipRepeats with equals means newState runs
        // only when AppState actually changes.
        AppStore.appStore.subscribe(this) { appState ->
            appState
                .select { it }
                .skipRepeats { oldState, newState -> oldState == newState }
        }
    }

    override fun onCleared() {
        super.onCleared()
        AppStore.appStore.unsubscribe(this)
    }

    @SuppressLint("CheckResult")
    fun loginWithCode(code: String) {
        // The request runs on the io scheduler and its result arrives on the main thread; any
        // error sends the user to Authentication.
        disposables.add(UserRepository().loginWithAuthorisationCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                emit(AuthAction.UserFound)
                AppStore.appStore.dispatch(UserUpdatedEvent(user))
                // The bike reload dispatched after the user lets newState later see both a loaded
                // user and loaded bikes.
                AppStore.appStore.dispatch(ReloadBikesEvent())
            }, {
                emit(AuthAction.Authentication)
            }))
    }

    fun loadCurrentUser() {
        // A user already in the store skips the network request.
        val user = AppStore.appStore.state.userState.user

        user?.let {
            emit(AuthAction.UserFound)
            AppStore.appStore.dispatch(UserUpdatedEvent(user))
            AppStore.appStore.dispatch(ReloadBikesEvent())
        } ?: run {
            // Unlike loginWithCode, this has no subscribeOn or observeOn, so it runs on whatever
            // schedulers fetchCurrentUser supplies.
            disposables.add(UserRepository().fetchCurrentUser().subscribe({
                emit(AuthAction.UserFound)
                AppStore.appStore.dispatch(UserUpdatedEvent(it))
                AppStore.appStore.dispatch(ReloadBikesEvent())
            }, {
                emit(AuthAction.Authentication)
            }))
        }
    }

    fun submitCode(code: String) {
        val user = AppStore.appStore.state.userState.user
        user?.let {
            // With a user already loaded the code is ignored: an empty bike list leads to bike
            // creation, and any bikes lead to forwarding.
            if (AppStore.appStore.state.bikeState.list.isEmpty()) emit(AuthAction.BikeCreate)
            else emit(AuthAction.Forward)
        } ?: run {
            loginWithCode(code)
        }
    }

    override fun newState(state: AppState) {
        Timber.d(state.toString())

        if (state.userState.loaded) {
            state.userState.user?.let {
                if (!checkTokenSent) {
                    emit(AuthAction.CheckToken)
                    checkTokenSent = true
                }

                // Returning here puts a missing privacy acceptance ahead of every later check,
                // including a login error.
                if (it.privacyStatementAcceptedOn == null) {
                    emit(AuthAction.SendToPrivacyStatement)
                    return
                }
            }
        }

        // A login error only dispatches DisconnectEvent; no navigation event is emitted.
        if (state.loginState.error != null) {
            AppStore.appStore.dispatch(DisconnectEvent())
            return
        }

        if (!state.userState.loaded) return
        if (!state.bikeState.isLoaded) return

        // For example, one bike with subscriptions loaded but no CONNECTIVITY product forwards
        // here; if subscriptions aren't loaded yet, the method returns at the next check and waits
        // for a later state.
        if (state.bikeState.list.isEmpty()) {
            emit(AuthAction.BikeCreate)
            return
        } else if (state.bikeSubscriptionState.isLoaded && state.bikeSubscriptionState.productTypes.find { it.productType == ProductType.CONNECTIVITY } == null) {
            emit(AuthAction.Forward)
            return
        }

        if (!state.bikeSubscriptionState.isLoaded) return
        // Reached only when subscriptions are loaded and include CONNECTIVITY, and the list is
        // non-empty after the earlier branch.
        if (state.bikeState.list.isNotEmpty()) {
            emit(AuthAction.Forward)
            return
        }
    }

    fun registerFcmToken(fcmToken: String) {
        // Unlike loginWithCode this sets no subscribeOn, and a failure is only logged.
        disposables.add(NotificationParser()
            .registerDevice(fcmToken)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("token registered successfully")
            }, {
                Timber.e(it)
            }))
    }

    fun cancelEvents() {
        events.resetReplayCache()
    }
}
