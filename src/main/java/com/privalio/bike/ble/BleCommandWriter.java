/*
 * Turns bike control commands into single-characteristic BLE writes. The public setters map a
 * boolean to 0 or 1, and writeCommand picks the characteristic whose list index equals the
 * command's ordinal. writeValue then encodes the number with BigInteger and writes it through the
 * shared BleManager client on the io scheduler. Successes and failures are logged by
 * WriteSuccessConsumer and WriteErrorConsumer, and each subscription joins BleManager's
 * CompositeDisposable.
 */
package com.privalio.bike.ble;

import android.util.Range;

import com.privalio.ble.CTBle;
import com.privalio.ble.model.BikeProperty;
import com.privalio.ble.model.ControlCommand;
import com.privalio.ble.connection.BleManager;
import com.privalio.ble.masks.CharacteristicMask;
import com.privalio.ble.masks.Characteristics;
import com.privalio.ble.types.DataType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BleCommandWriter {
   public static final BleCommandWriter INSTANCE = new BleCommandWriter();
   private static BleManager client;
   private static List characteristics;

   static {
      CTBle.Companion companion = CTBle.Companion;
      // The static init calls CTBle.Companion.getClient(), so CTBle must be configured first.
      // CTBle's constructor sets its instance before touching BleCommandWriter.INSTANCE, which
      // makes that order hold.
      client = companion.getClient();
      // created but never stored
      PublishSubject.create();
      new HashMap();
      // Six entries in ControlCommand order, each with one INT8 mask over Range(0, 1) naming the
      // matching BikeProperty; writeCommand depends on this order matching the enum.
      characteristics = CollectionsKt.listOf(new Characteristics[]{new Characteristics("bikeOnOff", UUID.fromString("003065A4-10A1-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicMask(new Range(0, 1), DataType.INT8, BikeProperty.bikeOnOff))), new Characteristics("lightsOnOff", UUID.fromString("003065A4-10A2-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicMask(new Range(0, 1), DataType.INT8, BikeProperty.lightsOnOff))), new Characteristics("ecuLockOnOff", UUID.fromString("003065A4-10A3-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicMask(new Range(0, 1), DataType.INT8, BikeProperty.ecuLockOnOff))), new Characteristics("erlLockOnOff", UUID.fromString("003065A4-10A4-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicMask(new Range(0, 1), DataType.INT8, BikeProperty.erlLockOnOff))), new Characteristics("changeSupportMode", UUID.fromString("003065A4-10A5-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicMask(new Range(0, 1), DataType.INT8, BikeProperty.changeSupportMode))), new Characteristics("digitalIOOnOff", UUID.fromString("003065A4-10A6-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicMask(new Range(0, 1), DataType.INT8, BikeProperty.digitalIOOnOff)))});
   }

   private BleCommandWriter() {
   }

   private final void writeCommand(ControlCommand command, int value) {
      Characteristics characteristic;
      // Ordinals 0 to 5 map to the same indices; for example, ECULockOnOff (ordinal 2) writes to
      // the ecuLockOnOff entry. The default branch silently drops any other ordinal.
      switch(command.ordinal()) {
      case 0:
         characteristic = (Characteristics)characteristics.get(0);
         break;
      case 1:
         characteristic = (Characteristics)characteristics.get(1);
         break;
      case 2:
         characteristic = (Characteristics)characteristics.get(2);
         break;
      case 3:
         characteristic = (Characteristics)characteristics.get(3);
         break;
      case 4:
         characteristic = (Characteristics)characteristics.get(4);
         break;
      case 5:
         characteristic = (Characteristics)characteristics.get(5);
         break;
      default:
         return;
      }

      this.writeValue(characteristic, value);
   }

   private final void writeValue(Characteristics characteristic, int value) {
      // When the client reports no connection, the value is dropped without logging or error.
      if (Intrinsics.areEqual(client.checkConnected(), false)) {
      } else {
         // toByteArray gives the minimal two's-complement form: 0 becomes {0} and 1 becomes {1},
         // but 255 becomes {0, -1}. The 0 and 1 sent by the setters are therefore one byte each.
         byte[] bytes = BigInteger.valueOf((long)value).toByteArray();
         BleManager bleManager = client;
         UUID uuid = characteristic.getUuid();
         Observable subscribed = bleManager.writeCharacteristic(uuid, bytes).subscribeOn(Schedulers.io());
         if (subscribed != null) {
            Observable observed = subscribed.observeOn(AndroidSchedulers.mainThread());
            if (observed != null) {
               // The success consumer keeps the characteristic and bytes in order to log them;
               // disconnects are forwarded by WriteErrorConsumer.
               Disposable disposable = observed.subscribe(new WriteSuccessConsumer(characteristic, bytes), WriteErrorConsumer.INSTANCE);
               if (disposable == null) {
                  return;
               }

               CompositeDisposable compositeDisposable = BleManager.companion.getCompositeDisposable();
               if (compositeDisposable != null) {
                  compositeDisposable.add(disposable);
               }
            }
         }
      }
   }

   /**
    * Inverted mapping: true writes 0 and false writes 1.
    */
   public final void setBikeOnOff(boolean bikeOnOff) {
      this.writeCommand(ControlCommand.BikeOnOff, !bikeOnOff ? 1 : 0);
   }

   /**
    * Same inversion as setBikeOnOff: true writes 0, false writes 1.
    */
   public final void setEcuLockOnOff(boolean ecuLockOnOff) {
      this.writeCommand(ControlCommand.ECULockOnOff, !ecuLockOnOff ? 1 : 0);
   }
}
