/*
 * An immutable ReKotlin action that holds an Android Activity and the Class to navigate to. Both
 * are required to be non-null, and a null activity is reported under the parameter name payload.
 * The action keeps a strong reference to the Activity for as long as the action is held.
 */
package com.privalio.actions;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateAction implements org.rekotlin.Action {
   private final Class<? extends Object> targetClass;
   private final Activity activity;

   public final Class<? extends Object> getTargetClass() {
      return this.targetClass;
   }

   public final Activity getActivity() {
      return this.activity;
   }

   public NavigateAction(Activity payload, Class<? extends Object> classToNavigate) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      Intrinsics.checkNotNullParameter(classToNavigate, "classToNavigate");
      this.activity = payload;
      this.targetClass = classToNavigate;
   }
}
