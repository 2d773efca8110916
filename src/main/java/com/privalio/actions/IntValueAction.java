/*
 * Immutable rekotlin action carrying a single int, fixed at construction and read through
 * getValue.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class IntValueAction implements Action {
   private final int value;

   public IntValueAction(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
