package com.privalio.actions;

/**
 * Wraps one int value.
 */
public final class DismissAction implements l.b.a {
   private final int value;

   public final int getValue() {
      return this.value;
   }

   public DismissAction(int value) {
      this.value = value;
   }
}
