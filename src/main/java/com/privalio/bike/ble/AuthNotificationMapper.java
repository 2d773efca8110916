/*
 * Maps each RxBleConnection to a notification setup on entry 1 of Authenticator's characteristics
 * list, the status characteristic. This yields an Observable of Observables, which Authenticator
 * then flattens with NotificationUnwrapper.
 */
package com.privalio.bike.ble;

import com.polidea.rxandroidble2.RxBleConnection;

import com.privalio.ble.masks.Characteristics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class AuthNotificationMapper implements Function<RxBleConnection, ObservableSource<? extends Observable<byte[]>>> {
   public static final AuthNotificationMapper INSTANCE = new AuthNotificationMapper();

   @Override
   public final ObservableSource<? extends Observable<byte[]>> apply(RxBleConnection it) {
      return it.setupNotification(((Characteristics)Authenticator.getCharacteristics(Authenticator.INSTANCE).get(1)).getUuid());
   }
}
