/*
 * Maps any UserRecovery emission to the email string captured at construction.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.UserRecovery;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class EmailConstantMapper<T, R> implements Function<UserRecovery, String> {
   final String email;

   EmailConstantMapper(String email) {
      this.email = email;
   }

   @Override
   public final String apply(UserRecovery it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The argument is only null-checked, and every emission yields the same stored email.
      return this.email;
   }
}
