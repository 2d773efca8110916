/*
 * Logs each Rx error it receives through Timber at error level.
 */
package com.privalio.fcm

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object ThrowableLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
