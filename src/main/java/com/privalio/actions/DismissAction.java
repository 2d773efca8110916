/*
 * An immutable ReKotlin action that carries one integer value, stored without any validation.
 */
package com.privalio.actions;

public final class DismissAction implements org.rekotlin.Action {
   private final int value;

   public final int getValue() {
      return this.value;
   }

   public DismissAction(int value) {
      this.value = value;
   }
}
