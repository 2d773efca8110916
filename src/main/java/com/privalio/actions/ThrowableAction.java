package com.privalio.actions;

import l.b.a;

/**
 * Immutable action wrapping a throwable, stored as given with no null check.
 */
public final class ThrowableAction implements a {
   private final Throwable throwable;

   public ThrowableAction(Throwable throwable) {
      this.throwable = throwable;
   }

   public final Throwable getThrowable() {
      return this.throwable;
   }
}
