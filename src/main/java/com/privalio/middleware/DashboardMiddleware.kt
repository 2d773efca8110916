/*
 * Turns a change of dashboard target into a load request for the selected bike. The follow-up
 * action is dispatched before the target action itself reaches next.
 */
package com.privalio.middleware

import com.privalio.actions.DashboardType
import com.privalio.actions.LimitEvent
import com.privalio.actions.PositionEvent
import com.privalio.actions.TargetHolder
import com.privalio.store.AppState
import org.rekotlin.Action
import org.rekotlin.Middleware

/**
 * Loads what a dashboard shows when it becomes the target: the geofences of the selected bike for
 * the location dashboard, its statistics for the health dashboard. Every action is passed on.
 */
object DashboardMiddleware {

    @JvmStatic
    val dashboardMiddleware: Middleware<AppState> = { dispatch, getState ->
        { next ->
            { action ->
                handleAction(action, dispatch, getState)
                next(action)
            }
        }
    }

    private fun handleAction(action: Action, dispatch: (Action) -> Unit, getState: () -> AppState?) {
        if (action !is TargetHolder) return
        // Without a selected bike nothing is requested.
        val bike = getState()?.bikeState?.selected ?: return
        when (action.target) {
            DashboardType.LocationDashboard -> dispatch(LimitEvent(bike.id))
            // PositionEvent carries the bike id, like LimitEvent.
            DashboardType.HealthDashboard -> dispatch(PositionEvent(bike.id))
            else -> Unit
        }
    }
}
