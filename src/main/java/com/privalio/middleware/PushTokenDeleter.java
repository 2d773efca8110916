/*
 * Runnable that LogoutHelper.logout starts on its own thread to remove this device's Firebase
 * Cloud Messaging token and Firebase installation; an IOException is printed rather than rethrown,
 * so the thread ends quietly.
 */
package com.privalio.middleware;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

final class PushTokenDeleter implements Runnable {
   public static final PushTokenDeleter instance = new PushTokenDeleter();

   public final void run() {
      try {
         // keeps the checked IOException catch below valid
         if (false) {
            throw (IOException)null;
         }
         FirebaseMessaging.getInstance().deleteToken();
         // deleteToken and delete return Firebase Tasks that are not waited on here.
         FirebaseInstallations.getInstance().delete();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(FirebaseMessaging.getInstance().deleteToken(), "FirebaseMessaging.getInstance().deleteToken()");
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   PushTokenDeleter() {
   }
}
