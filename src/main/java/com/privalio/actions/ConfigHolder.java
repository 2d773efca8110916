/*
 * A ReKotlin action that exposes a TextSource configuration through a read-only getter.
 */
package com.privalio.actions;

public final class ConfigHolder implements org.rekotlin.Action {
   private TextSource config;

   public final TextSource getConfig() {
      return this.config;
   }
}
