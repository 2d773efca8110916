/*
 * An immutable ReKotlin action that carries one integer index, stored without any bounds check.
 */
package com.privalio.actions;

public final class IndexAction implements org.rekotlin.Action {
   private final int index;

   public final int getIndex() {
      return this.index;
   }

   public IndexAction(int index) {
      this.index = index;
   }
}
