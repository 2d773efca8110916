/*
 * Outer stage of the ride middleware, called by the store with its dispatch and state getter.
 * Unlike the logout and theft case providers, it keeps both, since RideMiddlewareBinder needs the
 * state to compute the next ride page.
 */
package com.privalio.middleware;

import com.privalio.store.AppState;

final class RideMiddlewareProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final RideMiddlewareProvider instance = new RideMiddlewareProvider();

   public final kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>> createMiddleware(kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch, kotlin.jvm.functions.Function0<AppState> getState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getState, "getState");
      // A new binder per call, so each store gets its own dispatch and getState.
      return (kotlin.jvm.functions.Function1)(new RideMiddlewareBinder(dispatch, getState));
   }

   @Override
   public Object invoke(Object dispatch, Object getState) {
      return this.createMiddleware((kotlin.jvm.functions.Function1)dispatch, (kotlin.jvm.functions.Function0)getState);
   }

   RideMiddlewareProvider() {
      super(2);
   }
}
