package com.privalio.bike.ble;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Emits the status byte of each status notification, so a failed authentication is not
 * reported as success (0).
 */
final class AuthSuccessConsumer implements Consumer<byte[]> {
   public static final AuthSuccessConsumer INSTANCE = new AuthSuccessConsumer();

   @Override
   public final void accept(byte[] response) {
      // Throws if a notification comes with an empty payload.
      Log.d("Authentication succes", String.valueOf(response[0]));
      Authenticator.INSTANCE.getAuthStatusSubject().onNext((int) response[0]);
   }
}
