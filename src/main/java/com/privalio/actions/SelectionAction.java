/*
 * An immutable ReKotlin action that carries one selected index, stored without any bounds check.
 */
package com.privalio.actions;

public final class SelectionAction implements org.rekotlin.Action {
   private final int index;

   public final int getIndex() {
      return this.index;
   }

   public SelectionAction(int index) {
      this.index = index;
   }
}
