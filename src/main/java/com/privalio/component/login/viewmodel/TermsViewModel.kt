/*
 * acceptTerms chains two server calls on the IO scheduler. It fetches the current user, sets the
 * privacy flag on that object, then sends it back. On the main thread a success puts the returned
 * user into the store and posts a restart request. A failure at either step posts a request not to
 * restart. Subscriptions live until onCleared.
 */
package com.privalio.component.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privalio.actions.UserUpdatedEvent
import com.privalio.bike.service.UserRepository
import com.privalio.store.AppStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Accepts the privacy statement for the current user (GET user/me, then PATCH user/me) and asks
 * the screen to restart the app once the server has it.
 */
class TermsViewModel : ViewModel() {

    /** One restart request; value is true when the app should restart. */
    class RestartEvent(val value: Boolean)

    /**
     * Wrapped in RestartEvent rather than a bare Boolean, so each acceptance posts a new object
     * even when the value repeats.
     */
    private val restartEvent = MutableLiveData<RestartEvent>()
    private val disposables = CompositeDisposable()

    fun getRestartEvent(): LiveData<RestartEvent> = restartEvent

    fun acceptTerms() {
        val repository = UserRepository()
        // Works on a freshly fetched user, so every other field goes back to the server as it
        // stands there now, not as any cached copy has it.
        disposables.add(repository.fetchCurrentUser()
                .flatMap {
                    it.agreedToPrivacyStatement = true
                    // The PATCH runs only after the GET succeeds; its response, not the fetched
                    // user, is the value passed on.
                    repository.updateUser(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The loader after the restart takes the user from the store.
                    AppStore.appStore.dispatch(UserUpdatedEvent(it))
                    restartEvent.value = RestartEvent(true)
                }, {
                    Timber.e(it)
                    // Either call failing, the GET or the PATCH, ends here and tells the screen
                    // not to restart.
                    restartEvent.value = RestartEvent(false)
                }))
    }

    override fun onCleared() {
        // Drops an unfinished request, so neither the store dispatch nor the event happens for a
        // closed screen.
        disposables.clear()
        super.onCleared()
    }
}
