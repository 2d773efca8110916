package com.privalio.actions;

/**
 * The dashboard that became the shown one (DashboardMiddleware loads what it shows).
 */
public final class TargetHolder implements org.rekotlin.Action {
   private DashboardType target;

   public TargetHolder(DashboardType target) {
      this.target = target;
   }

   public final DashboardType getTarget() {
      return this.target;
   }
}
