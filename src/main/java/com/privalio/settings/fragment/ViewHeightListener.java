/*
 * Links the settings view tree back to its fragment: built in onViewCreated with the fragment's
 * binding, it pushes a height through the fragment's static setter because the target field is
 * private.
 */
package com.privalio.settings.fragment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.privalio.binding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

// Stores the measured height of the main container on the fragment after each layout pass.
final class ViewHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final SettingsBinding binding;
   final SettingsFragment fragment;

   ViewHeightListener(SettingsBinding binding, SettingsFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public final void onGlobalLayout() {
      SettingsFragment target = this.fragment;
      ViewGroup main = this.binding.parent;
      Intrinsics.checkNotNullExpressionValue(main, "main");
      // The value is whatever the last measure pass produced, so it is 0 before the container has
      // been measured.
      SettingsFragment.setViewportHeight(target, main.getMeasuredHeight());
   }
}
