/*
 * Connects the login screen to the app's ReKotlin store and to UserRepository, and exposes an
 * error type, a sign-up success flag and a loading flag as LiveData. login and signUp dispatch a
 * CredentialsEvent. The resulting LoginState comes back through newState, which either maps an
 * error via handleError or reports success. loadCurrentUser and registerUser skip the store and
 * call UserRepository on the IO scheduler, then deliver results on the main thread. The store
 * subscription lasts from construction until onCleared.
 */
package com.privalio.component.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privalio.actions.CredentialsEvent
import com.privalio.actions.DisconnectEvent
import com.privalio.bike.service.UserRepository
import com.privalio.component.login.model.LoginErrorType
import com.privalio.ctkit.sdk.data.User
import com.privalio.registration.errors.ApiErrorMapper
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.state2.LoginState
import com.privalio.store.AppState
import com.privalio.store.AppStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription
import timber.log.Timber

class LoginViewModel : ViewModel(), StoreSubscriber<LoginState> {

    /**
     * Set only by handleError, and holds the most recent error type shown to the view.
     */
    private val loginState = MutableLiveData<LoginErrorType>()
    private val signUpSuccess = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()

    init {
        // Subscribing in init means store states can reach newState() while the ViewModel is being built.
        subscribeToStore()
    }

    override fun onCleared() {
        // Unsubscribing here stops the store from calling newState() on a cleared ViewModel.
        AppStore.appStore.unsubscribe(this)
        super.onCleared()
    }

    /**
     * An error takes priority over isLoaded. A state with both set clears loading and reports the
     * error, but never sets signUpSuccess.
     */
    override fun newState(state: LoginState) {
        if (state.error != null) {
            loading.value = false
            handleError(state.error)
        } else if (state.isLoaded) {
            signUpSuccess.value = true
            loading.value = false
        }
    }

    /**
     * Only newState resets loading, so it stays true until the store reports an error or a loaded
     * state.
     */
    fun login(userEmail: String, password: String) {
        loading.value = true
        AppStore.appStore.dispatch(CredentialsEvent(userEmail, password))
    }

    fun getLoginState(): LiveData<LoginErrorType> = loginState

    fun getLoading(): LiveData<Boolean> = loading

    fun handleError(throwable: Throwable) {
        //The password is incorrect
        if (throwable.message?.contains("invalid_grant") == true) {
            loginState.value = LoginErrorType.IncorrectUsernamePassword
            return
        }
        // Errors that do not map to CTErrorProtocol leave loginState unchanged but still reach the
        // DisconnectEvent below.
        // Mapped once: the mapper reads the response's error body, which can be read only once.
        val apiException = ApiErrorMapper.toApiError(throwable)
        if (apiException is CTErrorProtocol) {
            val exType = apiException.translationKey
            // For example, the key "api.error.406.username-already-taken" yields UsernameTaken,
            // and any key not listed here yields CommunicationFail.
            loginState.value = when (exType) {
                "ctkit.error.no-internet" -> LoginErrorType.NoInternet
                "api.error.406.username-already-taken" -> LoginErrorType.UsernameTaken
                else -> LoginErrorType.CommunicationFail
            }
        }
        AppStore.appStore.dispatch(DisconnectEvent())
    }

    fun getSignUpSuccess(): LiveData<Boolean> = signUpSuccess

    /**
     * Unlike login, this leaves loading unchanged. The outcome still arrives through newState.
     */
    fun signUp(userEmail: String, password: String) {
        AppStore.appStore.dispatch(CredentialsEvent(userEmail, password))
    }

    fun loadCurrentUser() {
        // Results are observed on the main thread because LiveData.value must be set there.
        // Failures only go to ErrorLogger, so signUpSuccess stays unchanged.
        val disposable = UserRepository().loginWithDemoToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    signUpSuccess.value = true
                }, ErrorLogger)
        // The disposable is kept in AppStore.disposables rather than in this ViewModel.
        disposable?.also { AppStore.disposables.add(it) }
    }

    fun registerUser(user: User, password: String) {
        val name = user.name
        // If name or username is null, no request is sent and no LiveData changes, so the view
        // gets no feedback.
        if (name != null) {
            val username = user.username
            if (username != null) {
                val disposable = UserRepository().register(name, username, password, true)
                        .flatMap {
                            // Accept the privacy statement for the new account, then log in
                            it.agreedToPrivacyStatement = true
                            UserRepository().updateUser(it)
                            // Only the result of login reaches the subscriber. An error from
                            // register or login is passed to handleError.
                            UserRepository().login(username, password)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            signUpSuccess.value = true
                        }, {
                            handleError(it)
                        })
                disposable?.also { AppStore.disposables.add(it) }
            }
        }
    }

    fun subscribeToStore() {
        AppStore.appStore.subscribe(this, AppStateSelector)
    }

    private object AppStateSelector : Function1<Subscription<AppState>, Subscription<LoginState>> {
        override fun invoke(appState: Subscription<AppState>): Subscription<LoginState> {
            // skipRepeats compares states with ==, so newState runs only when the selected
            // LoginState differs from the previous one.
            return appState.select { it.loginState }.skipRepeats { t1, t2 -> t1 == t2 }
        }
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // Errors are logged at debug level and are not shown to the user.
            Timber.d(e)
        }
    }
}
