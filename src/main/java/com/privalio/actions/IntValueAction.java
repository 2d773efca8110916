package com.privalio.actions;

import l.b.a;

/**
 * Immutable action carrying a single int value.
 */
public final class IntValueAction implements a {
   private final int value;

   public IntValueAction(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
