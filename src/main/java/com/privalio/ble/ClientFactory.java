/*
 * Zero-argument function that CTBle wraps in a Kotlin lazy, so a BleManager for the stored Context
 * is built only on the first getClient call.
 */
package com.privalio.ble;

import android.content.Context;

import com.privalio.ble.connection.BleManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClientFactory extends Lambda<BleManager> implements Function0<BleManager> {
   final Context context;

   ClientFactory(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final BleManager invoke() {
      return new BleManager(this.context);
   }
}
