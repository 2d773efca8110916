/*
 * An immutable ReKotlin action that carries an integer progress value, with no clamping or range
 * check.
 */
package com.privalio.actions;

public final class ProgressAction implements org.rekotlin.Action {
   private final int progress;

   public final int getProgress() {
      return this.progress;
   }

   public ProgressAction(int progress) {
      this.progress = progress;
   }
}
