/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.privalio.statistics.listener;

public interface ReportMarker {
}
