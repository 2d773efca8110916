/*
 * An immutable ReKotlin action that carries a token string. The constructor checks nothing, so the
 * token may be null or empty.
 */
package com.privalio.actions;

public final class TokenAction implements org.rekotlin.Action {
   private final String token;

   public final String getToken() {
      return this.token;
   }

   public TokenAction(String token) {
      this.token = token;
   }
}
