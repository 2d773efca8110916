package com.privalio.store.actions;

import org.rekotlin.Action;

/**
 * Sent by DrivingReportEpics just before the driving reports of a new date range are requested.
 */
public final class ReportsLoadingEvent implements Action {
}
