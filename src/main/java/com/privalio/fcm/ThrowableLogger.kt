package com.privalio.fcm

import g.a.d0.g_2

import n.a.a

/**
 * Error consumer for notification parsing; errors are only logged.
 */
internal object ThrowableLogger : g_2<Throwable> {
    override fun b(throwable: Throwable) {
        a.d(throwable)
    }
}
