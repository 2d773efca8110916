/*
 * A ReKotlin action that carries one boolean flag, which only the constructor sets.
 */
package com.privalio.actions;

public final class FlagAction implements org.rekotlin.Action {
   private boolean flag;

   public final boolean getFlag() {
      return this.flag;
   }

   public FlagAction(boolean flag) {
      this.flag = flag;
   }
}
