/*
 * An immutable ReKotlin action that carries one integer battery level, stored without any range
 * check.
 */
package com.privalio.actions;

public final class BatteryLevelAction implements org.rekotlin.Action {
   private final int level;

   public final int getLevel() {
      return this.level;
   }

   public BatteryLevelAction(int level) {
      this.level = level;
   }
}
