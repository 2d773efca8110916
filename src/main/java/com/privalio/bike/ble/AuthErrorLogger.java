/*
 * Error handler for the password write in Authenticator: logs the failure message at error level,
 * with an empty string when the message is null.
 */
package com.privalio.bike.ble;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class AuthErrorLogger implements Consumer<Throwable> {
   public static final AuthErrorLogger INSTANCE = new AuthErrorLogger();

   @Override
   public final void accept(Throwable it) {
      String message = it.getMessage();
      if (message == null) {
         message = "";
      }

      Log.e("authentication failed: ", message);
   }
}
