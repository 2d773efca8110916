package com.privalio.bike.ble;

import android.annotation.SuppressLint;

import com.privalio.ble.CTBle;
import com.privalio.ble.connection.BleManager;
import com.privalio.ble.masks.Characteristics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the password characteristic and listens on the status characteristic; the subject emits 0
 * when a status notification arrives.
 */
public final class Authenticator {
   public static final Authenticator INSTANCE = new Authenticator();
   private static BleManager client;
   private static g.a.j0.c<Integer> authStatusSubject;
   private static List characteristics;

   static {
      CTBle.Companion companion = CTBle.Companion;
      client = companion.getClient();
      g.a.j0.c<Integer> subject = g.a.j0.c.g();
      authStatusSubject = subject;
      // Index 0 is the password and index 1 the authentication status; the mappers fetch these by
      // position.
      List list = kotlin.t.l_2.k(new Characteristics[]{new Characteristics("password", UUID.fromString("003065A4-1002-11E8-A8D5-435154454348"), kotlin.t.l_2.i()), new Characteristics("authentication_status", UUID.fromString("003065A4-1003-11E8-A8D5-435154454348"), kotlin.t.l_2.i())});
      characteristics = list;
   }

   private Authenticator() {
   }

   public static final List getCharacteristics(Authenticator authenticator) {
      return characteristics;
   }

   public final g.a.j0.c<Integer> getAuthStatusSubject() {
      return authStatusSubject;
   }

   @SuppressLint({"CheckResult"})
   public final void authenticate(String password) {
      Charset charset = kotlin.e0.d_2.a;
      byte[] pwBytes = password.getBytes(charset);
      // Does nothing while disconnected, and does nothing once the subject has finished.
      if (Intrinsics.areEqual(client.checkConnected(), false)) {
      } else if (authStatusSubject.h()) {
      } else {
         // Subscribes before writing so the status notification that answers the write is not
         // missed.
         this.subscribeAuthNotifications();
         this.writePassword(pwBytes);
      }
   }

   private final void subscribeAuthNotifications() {
      BleManager.Companion companion = BleManager.companion;
      Observable notifications = companion.getConnectionObservable().flatMap(AuthNotificationMapper.INSTANCE).flatMap(NotificationUnwrapper.INSTANCE);
      if (notifications != null) {
         Disposable disposable = notifications.subscribe(AuthSuccessConsumer.INSTANCE, AuthErrorConsumer.INSTANCE);
         if (disposable == null) {
            return;
         }

         // Adding to the shared composite ties this subscription to the manager's lifetime.
         g.a.c0.b compositeDisposable = companion.getCompositeDisposable();
         if (compositeDisposable != null) {
            compositeDisposable.b(disposable);
         }
      }
   }

   private final void writePassword(byte[] pwBytes) {
      BleManager.Companion companion = BleManager.companion;
      Observable writes = companion.getConnectionObservable().flatMapSingle(new WritePasswordMapper(pwBytes));
      if (writes != null) {
         // The write runs on a background scheduler and the result is delivered on the main
         // thread.
         Observable subscribed = writes.subscribeOn(g.a.i0.a.c());
         if (subscribed != null) {
            Observable observed = subscribed.observeOn(AndroidSchedulers.mainThread());
            if (observed != null) {
               Disposable disposable = observed.subscribe(AuthResultConsumer.INSTANCE, AuthErrorLogger.INSTANCE);
               if (disposable == null) {
                  return;
               }

               g.a.c0.b compositeDisposable = companion.getCompositeDisposable();
               if (compositeDisposable != null) {
                  compositeDisposable.b(disposable);
               }
            }
         }
      }
   }
}
