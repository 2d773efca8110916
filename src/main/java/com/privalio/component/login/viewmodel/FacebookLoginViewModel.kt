/*
 * Bridges the shared store and the social login fragments. It subscribes to LoginState at
 * construction and unsubscribes when cleared. startLogin opens a window in which newState turns a
 * store error into an errors value and a loaded state into a single loginSuccess value.
 * loginWithToken dispatches the event that makes the store move. The order must be startLogin,
 * then loginWithToken, then onLoginFailed on error.
 */
package com.privalio.component.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privalio.registration.enums.SocialProvider
import com.privalio.state2.LoginState
import com.privalio.store.AppState
import com.privalio.store.AppStore
import com.privalio.store.actions.SocialLoginEvent
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

/**
 * Social (Facebook / Google) login: hands the provider token to the store and reports the login
 * state that follows, but only while a login started here is running.
 */
class FacebookLoginViewModel : ViewModel(), StoreSubscriber<LoginState> {

    private val errors = MutableLiveData<Throwable>()
    private val loginSuccess = MutableLiveData<Boolean>()
    /**
     * Gate for newState. Only startLogin sets it; a success or onLoginFailed clears it.
     */
    private var loginRunning = false

    init {
        // Subscribing in init means the store already feeds this instance before any login starts;
        // the gate keeps those states out.
        AppStore.appStore.subscribe(this, AppStateSelector)
    }

    override fun onCleared() {
        // Without this the store would keep calling a cleared view model.
        AppStore.appStore.unsubscribe(this)
        super.onCleared()
    }

    override fun newState(state: LoginState) {
        // States that come from logins started elsewhere, such as the e-mail form, are dropped
        // here.
        if (!loginRunning) return
        if (state.error != null) {
            errors.value = state.error
        } else if (state.isLoaded) {
            // An error leaves the flag set, and only the caller's onLoginFailed clears it; a
            // success clears it here, so later loaded states do not report success again.
            loginRunning = false
            loginSuccess.value = true
        }
    }

    fun getErrors(): LiveData<Throwable> = errors

    fun getLoginSuccess(): LiveData<Boolean> = loginSuccess

    fun startLogin() {
        loginRunning = true
    }

    fun onLoginFailed() {
        loginRunning = false
    }

    fun loginWithToken(token: String, provider: SocialProvider) {
        AppStore.appStore.dispatch(SocialLoginEvent(token, provider))
    }

    private object AppStateSelector : Function1<Subscription<AppState>, Subscription<LoginState>> {
        override fun invoke(appState: Subscription<AppState>): Subscription<LoginState> {
            // skipRepeats compares with equals, so a LoginState equal to the previous one does not
            // reach newState a second time.
            return appState.select { it.loginState }.skipRepeats { t1, t2 -> t1 == t2 }
        }
    }
}
