/*
 * Process-wide entry point for the BLE layer. Companion.configure builds the single instance from
 * a Context. The constructor records it in a static field and wires in the StatsFetcher,
 * BleCommandWriter and BikeInfoReader singletons, while ClientFactory builds the BleManager client
 * lazily on the first getClient call. The Companion getters look up that instance and throw
 * through checkNotNull if configure has not been called.
 */
package com.privalio.ble;

import android.content.Context;

import com.privalio.bike.ble.BikeInfoReader;
import com.privalio.bike.ble.BleCommandWriter;
import com.privalio.bike.ble.StatsFetcher;
import com.privalio.ble.connection.BleManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CTBle {
   private static CTBle instance;
   public static final CTBle.Companion Companion = new CTBle.Companion((DefaultConstructorMarker)null);
   private final Lazy clientLazy;
   private BleCommandWriter commandWriter;
   private StatsFetcher connectionState;
   private BikeInfoReader deviceState;

   private CTBle(Context context) {
      this.clientLazy = LazyKt.lazy(new ClientFactory(context));
      // instance is set before the singletons are touched, because BleCommandWriter's static
      // initializer calls CTBle.Companion.getClient(), which needs a non-null instance.
      instance = this;
      this.connectionState = StatsFetcher.INSTANCE;
      this.commandWriter = BleCommandWriter.INSTANCE;
      this.deviceState = BikeInfoReader.INSTANCE;
   }

   public CTBle(Context context, DefaultConstructorMarker marker) {
      this(context);
   }

   public static final CTBle getInstance() {
      return instance;
   }

   public final BleCommandWriter getCommandWriter() {
      return this.commandWriter;
   }

   public final BleManager getClient() {
      return (BleManager)this.clientLazy.getValue();
   }

   public final StatsFetcher getConnectionState() {
      return this.connectionState;
   }

   public final BikeInfoReader getDeviceState() {
      return this.deviceState;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final CTBle configure(Context ctx) {
         // Calling configure while an instance exists throws instead of replacing it.
         if (this.getInstance() != null) {
            throw new RuntimeException("Another instance of CTBle is still available. Either call getInstance() or onDestroy() before calling configure()");
         } else {
            // The constructor stores itself in the static field, so the new object is read back
            // through getInstance rather than taken from this expression.
            new CTBle(ctx, (DefaultConstructorMarker)null);
            CTBle ble = this.getInstance();
            Intrinsics.checkNotNull(ble);
            return ble;
         }
      }

      public final BleCommandWriter getCommandWriter() {
         CTBle ble = this.getInstance();
         Intrinsics.checkNotNull(ble);
         return ble.getCommandWriter();
      }

      public final BleManager getClient() {
         CTBle ble = this.getInstance();
         Intrinsics.checkNotNull(ble);
         return ble.getClient();
      }

      /**
       * Returns null until configure has run.
       */
      public final CTBle getInstance() {
         return CTBle.getInstance();
      }

      public final StatsFetcher getConnectionState() {
         CTBle ble = this.getInstance();
         Intrinsics.checkNotNull(ble);
         return ble.getConnectionState();
      }

      public final BikeInfoReader getDeviceState() {
         CTBle ble = this.getInstance();
         Intrinsics.checkNotNull(ble);
         return ble.getDeviceState();
      }
   }
}
