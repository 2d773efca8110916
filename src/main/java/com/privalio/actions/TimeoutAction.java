/*
 * An immutable ReKotlin action that carries one integer value, stored without any range check.
 */
package com.privalio.actions;

public final class TimeoutAction implements org.rekotlin.Action {
   private final int value;

   public final int getValue() {
      return this.value;
   }

   public TimeoutAction(int value) {
      this.value = value;
   }
}
