/*
 * A ReKotlin action that exposes a name string through a read-only getter.
 */
package com.privalio.actions;

public final class NameHolder implements org.rekotlin.Action {
   private String name;

   public final String getName() {
      return this.name;
   }
}
