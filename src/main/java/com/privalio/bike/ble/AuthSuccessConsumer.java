package com.privalio.bike.ble;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Every status notification counts as success and emits 0, whatever byte value it carries.
 */
final class AuthSuccessConsumer implements Consumer<byte[]> {
   public static final AuthSuccessConsumer INSTANCE = new AuthSuccessConsumer();

   @Override
   public final void accept(byte[] response) {
      // Throws if a notification comes with an empty payload.
      Log.d("Authentication succes", String.valueOf(response[0]));
      Authenticator.INSTANCE.getAuthStatusSubject().onNext(0);
   }
}
