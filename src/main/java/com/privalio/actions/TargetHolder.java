package com.privalio.actions;

/**
 * Exposes a dashboard target that is never set within this class.
 */
public final class TargetHolder implements org.rekotlin.Action {
   private DashboardType target;

   public final DashboardType getTarget() {
      return this.target;
   }
}
