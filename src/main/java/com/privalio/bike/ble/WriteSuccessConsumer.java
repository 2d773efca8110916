/*
 * Success handler for command writes: logs the target characteristic's UUID and the first written
 * byte, and ignores the response. The captured bytes come from BigInteger.toByteArray, which never
 * returns an empty array.
 */
package com.privalio.bike.ble;

import android.util.Log;

import com.privalio.ble.masks.Characteristics;

import io.reactivex.functions.Consumer;

final class WriteSuccessConsumer implements Consumer<byte[]> {
   final Characteristics characteristic;
   final byte[] bytes;

   WriteSuccessConsumer(Characteristics characteristic, byte[] bytes) {
      this.characteristic = characteristic;
      this.bytes = bytes;
   }

   @Override
   public final void accept(byte[] response) {
      Log.d("write success:", this.characteristic.getUuid() + " - " + this.bytes[0]);
   }
}
