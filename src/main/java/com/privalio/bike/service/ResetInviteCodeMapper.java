/*
 * Stateless singleton RxJava mapper that turns a Bike into its invite code URI; the argument is
 * null-checked first, so a null Bike throws.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.Bike;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ResetInviteCodeMapper<T, R> implements Function<Bike, String> {
   public static final ResetInviteCodeMapper INSTANCE = new ResetInviteCodeMapper();

   @Override
   public final String apply(Bike it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getInviteCodeUri();
   }
}
