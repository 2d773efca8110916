/*
 * A ReKotlin action with no payload, recognised by its type alone.
 */
package com.privalio.actions;

public final class ClearAction implements org.rekotlin.Action {
}
