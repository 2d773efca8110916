/*
 * An immutable ReKotlin action that carries one integer position, stored without any bounds check.
 */
package com.privalio.actions;

public final class PositionAction implements org.rekotlin.Action {
   private final int position;

   public final int getPosition() {
      return this.position;
   }

   public PositionAction(int position) {
      this.position = position;
   }
}
