/*
 * Identity function used as Authenticator's second flatMap. apply casts the emitted notification
 * Observable and returns it unchanged, so flatMap merges its byte arrays into the outer stream.
 * The result of unwrap is discarded.
 */
package com.privalio.bike.ble;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class NotificationUnwrapper implements Function {
   public static final NotificationUnwrapper INSTANCE = new NotificationUnwrapper();

   public final ObservableSource<? extends byte[]> unwrap(Observable<byte[]> notificationObservable) {
      return notificationObservable;
   }

   @Override
   public Object apply(Object notification) {
      Observable observable = (Observable)notification;
      unwrap(observable);
      return observable;
   }
}
