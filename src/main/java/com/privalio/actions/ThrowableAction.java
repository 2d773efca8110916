/*
 * Immutable rekotlin action wrapping a Throwable, set once in the constructor and exposed through
 * getThrowable.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class ThrowableAction implements Action {
   private final Throwable throwable;

   public ThrowableAction(Throwable throwable) {
      this.throwable = throwable;
   }

   public final Throwable getThrowable() {
      return this.throwable;
   }
}
