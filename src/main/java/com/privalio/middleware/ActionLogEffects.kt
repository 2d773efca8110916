/*
 * Logs the simple class name of every action and then hands the action to next unchanged; dispatch
 * and getState are not used.
 */
package com.privalio.middleware

import com.privalio.store.AppState
import org.rekotlin.Middleware
import timber.log.Timber

/**
 * Last link of the chain: writes every action that reaches the reducer to the debug log.
 */
object ActionLogEffects {

    @JvmStatic
    fun middleware(): Middleware<AppState> = { _, _ ->
        { next ->
            { action ->
                Timber.d("Action: %s", action.javaClass.simpleName)
                next(action)
            }
        }
    }
}
