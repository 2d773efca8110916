package com.privalio.actions;

/**
 * Takes an error argument, but this class keeps no state.
 */
public final class AbortAction implements l.b.a {
   public AbortAction(Throwable error) {
   }
}
