/*
 * An immutable ReKotlin action that carries one integer count, stored without any range or sign
 * check.
 */
package com.privalio.actions;

public final class CountAction implements org.rekotlin.Action {
   private final int count;

   public final int getCount() {
      return this.count;
   }

   public CountAction(int count) {
      this.count = count;
   }
}
