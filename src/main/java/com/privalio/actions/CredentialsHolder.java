/*
 * A ReKotlin action that exposes a username and a password string through read-only getters. It
 * has no setters.
 */
package com.privalio.actions;

public final class CredentialsHolder implements org.rekotlin.Action {
   private String username;
   private String password;

   public final String getUsername() {
      return this.username;
   }

   public final String getPassword() {
      return this.password;
   }
}
