/*
 * A ReKotlin action with no payload, recognised by its type alone.
 */
package com.privalio.actions;

public final class RefreshAction implements org.rekotlin.Action {
}
