/*
 * Holds the password bytes and, for each RxBleConnection it is applied to, returns a Single that
 * writes them to entry 0 of Authenticator's characteristics list, the password characteristic.
 */
package com.privalio.bike.ble;

import com.polidea.rxandroidble2.RxBleConnection;

import com.privalio.ble.masks.Characteristics;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class WritePasswordMapper implements Function<RxBleConnection, SingleSource<? extends byte[]>> {
   final byte[] bytes;

   WritePasswordMapper(byte[] bytes) {
      this.bytes = bytes;
   }

   @Override
   public final SingleSource<? extends byte[]> apply(RxBleConnection it) {
      return it.writeCharacteristic(((Characteristics)Authenticator.getCharacteristics(Authenticator.INSTANCE).get(0)).getUuid(), this.bytes);
   }
}
