package com.privalio.bike.ble;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Receives the write result after the password characteristic has been written.
 */
final class AuthResultConsumer implements Consumer<byte[]> {
   public static final AuthResultConsumer INSTANCE = new AuthResultConsumer();

   @Override
   public final void accept(byte[] response) {
      // the response holds the written password, so only its length is logged
      Log.d("Authenticated with: ", String.valueOf(response.length));
   }
}
