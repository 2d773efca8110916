/*
 * Each request starts a new UserRecoveryService call on the IO scheduler and delivers either true
 * or the error on the main thread. The view model holds the subscriptions until it is cleared.
 */
package com.privalio.component.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privalio.bike.service.UserRecoveryService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Asks the backend to send a password reset e-mail (POST user/recover) and reports the outcome.
 */
class ResetPasswordViewModel : ViewModel() {

    private val errorEvent = MutableLiveData<Throwable>()
    private val resetSuccess = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    fun getErrorEvent(): LiveData<Throwable> = errorEvent

    fun getResetSuccess(): LiveData<Boolean> = resetSuccess

    fun requestPasswordReset(email: String) {
        // Every call makes its own request, so two taps send two e-mails and each one posts its
        // own result.
        disposables.add(UserRecoveryService().recoverUser(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resetSuccess.value = true }, { errorEvent.value = it }))
    }

    override fun onCleared() {
        // Disposes of pending requests, so no result is posted after the screen's view model is
        // gone.
        disposables.clear()
        super.onCleared()
    }
}
