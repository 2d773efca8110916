/*
 * Error handler for command writes. It logs every Throwable's toString and, for a
 * BleDisconnectedException only, also pushes it onto the CTBle client's error subject, so
 * disconnects reach that subject's subscribers.
 */
package com.privalio.bike.ble;

import android.util.Log;

import com.privalio.ble.CTBle;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.functions.Consumer;

final class WriteErrorConsumer implements Consumer<Throwable> {
   public static final WriteErrorConsumer INSTANCE = new WriteErrorConsumer();

   @Override
   public final void accept(Throwable it) {
      if (it instanceof BleDisconnectedException) {
         CTBle.Companion.getClient().getErrorSubject().onNext(it);
      }

      String description = it.toString();
      Log.e("write error", description);
   }
}
