/*
 * An action type for the ReKotlin store that signals an abort and is built from a Throwable.
 */
package com.privalio.actions;

public final class AbortAction implements org.rekotlin.Action {
   public AbortAction(Throwable error) {
   }
}
