/*
 * Outer stage of the theft case middleware, called by the store with its dispatch and state
 * getter. Only dispatch is kept; getState is checked for null but not passed on, since neither
 * theft case effect reads state.
 */
package com.privalio.middleware;

import com.privalio.store.AppState;

final class TheftCaseMiddlewareProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final TheftCaseMiddlewareProvider instance = new TheftCaseMiddlewareProvider();

   public final kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>> createMiddleware(kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch, kotlin.jvm.functions.Function0<AppState> getState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getState, "<anonymous parameter 1>");
      // A new binder per store, holding that store's dispatch.
      return (kotlin.jvm.functions.Function1)(new TheftCaseMiddlewareBinder(dispatch));
   }

   @Override
   public Object invoke(Object dispatch, Object getState) {
      return this.createMiddleware((kotlin.jvm.functions.Function1)dispatch, (kotlin.jvm.functions.Function0)getState);
   }

   TheftCaseMiddlewareProvider() {
      super(2);
   }
}
