/*
 * Authenticates to the connected bike over BLE by writing a UTF-8 password to one characteristic
 * while listening for notifications on another. authenticate checks the shared BleManager client,
 * then starts the notification subscription before the write. Both Rx chains start from
 * BleManager's connection observable, and their disposables go into BleManager's shared
 * CompositeDisposable. The helper classes read the UUIDs through getCharacteristics: index 0 for
 * the password write, index 1 for the status notifications.
 */
package com.privalio.bike.ble;

import android.annotation.SuppressLint;

import com.privalio.ble.CTBle;
import com.privalio.ble.connection.BleManager;
import com.privalio.ble.masks.Characteristics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Writes the password characteristic and listens on the status characteristic; the subject emits
 * the status byte of each status notification.
 */
public final class Authenticator {
   public static final Authenticator INSTANCE = new Authenticator();
   /**
    * Obtained from CTBle in the static initializer, so CTBle.Companion.configure must have run
    * before this class is first used; otherwise the checkNotNull in Companion.getClient throws
    * during class initialization.
    */
   private static BleManager client;
   private static PublishSubject<Integer> authStatusSubject;
   private static List characteristics;

   static {
      CTBle.Companion companion = CTBle.Companion;
      client = companion.getClient();
      authStatusSubject = PublishSubject.create();
      // Order matters: WritePasswordMapper reads index 0 and AuthNotificationMapper reads index 1.
      // Neither entry carries masks.
      characteristics = CollectionsKt.listOf(new Characteristics[]{new Characteristics("password", UUID.fromString("003065A4-1002-11E8-A8D5-435154454348"), CollectionsKt.emptyList()), new Characteristics("authentication_status", UUID.fromString("003065A4-1003-11E8-A8D5-435154454348"), CollectionsKt.emptyList())});
   }

   private Authenticator() {
   }

   /**
    * Static accessor whose instance argument is ignored; it returns the shared list.
    */
   public static final List getCharacteristics(Authenticator authenticator) {
      return characteristics;
   }

   public final PublishSubject<Integer> getAuthStatusSubject() {
      return authStatusSubject;
   }

   @SuppressLint({"CheckResult"})
   public final void authenticate(String password) {
      Charset charset = Charsets.UTF_8;
      byte[] pwBytes = password.getBytes(charset);
      // Both empty branches make the call a no-op: nothing is written when the client reports no
      // connection, or when the status subject has already completed.
      if (Intrinsics.areEqual(client.checkConnected(), false)) {
      } else if (authStatusSubject.hasComplete()) {
      } else {
         // Notifications are set up before the password is written, so the status reply produced
         // by the write already has a subscriber.
         this.subscribeAuthNotifications();
         this.writePassword(pwBytes);
      }
   }

   private final void subscribeAuthNotifications() {
      BleManager.Companion companion = BleManager.companion;
      // The first flatMap yields Observable<Observable<byte[]>>; the second flattens it to raw
      // notification payloads, each handed to AuthSuccessConsumer.
      Observable notifications = companion.getConnectionObservable().flatMap(AuthNotificationMapper.INSTANCE).flatMap(NotificationUnwrapper.INSTANCE);
      if (notifications != null) {
         Disposable disposable = notifications.subscribe(AuthSuccessConsumer.INSTANCE, AuthErrorConsumer.INSTANCE);
         if (disposable == null) {
            return;
         }

         CompositeDisposable compositeDisposable = companion.getCompositeDisposable();
         if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
         }
      }
   }

   private final void writePassword(byte[] pwBytes) {
      BleManager.Companion companion = BleManager.companion;
      // Each emitted connection triggers one write of the password bytes, and the Single's result
      // bytes reach AuthResultConsumer.
      Observable writes = companion.getConnectionObservable().flatMapSingle(new WritePasswordMapper(pwBytes));
      if (writes != null) {
         Observable subscribed = writes.subscribeOn(Schedulers.io());
         if (subscribed != null) {
            Observable observed = subscribed.observeOn(AndroidSchedulers.mainThread());
            if (observed != null) {
               Disposable disposable = observed.subscribe(AuthResultConsumer.INSTANCE, AuthErrorLogger.INSTANCE);
               if (disposable == null) {
                  return;
               }

               // Adding to the shared CompositeDisposable lets BleManager dispose this
               // subscription along with the others.
               CompositeDisposable compositeDisposable = companion.getCompositeDisposable();
               if (compositeDisposable != null) {
                  compositeDisposable.add(disposable);
               }
            }
         }
      }
   }
}
