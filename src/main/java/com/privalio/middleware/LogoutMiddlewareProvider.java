/*
 * Outer stage of the logout middleware, called by the store with its dispatch and state getter.
 * Neither is used, because logout needs only the activity carried by the NavigateAction. It
 * returns the shared LogoutMiddlewareBinder singleton.
 */
package com.privalio.middleware;

import com.privalio.store.AppState;

final class LogoutMiddlewareProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final LogoutMiddlewareProvider instance = new LogoutMiddlewareProvider();

   public final kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>> createMiddleware(kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch, kotlin.jvm.functions.Function0<AppState> getState) {
      // The null checks still run, so a null dispatch or getState throws even though neither is
      // used.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatch, "<anonymous parameter 0>");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getState, "<anonymous parameter 1>");
      return (kotlin.jvm.functions.Function1)LogoutMiddlewareBinder.instance;
   }

   @Override
   public Object invoke(Object dispatch, Object getState) {
      return this.createMiddleware((kotlin.jvm.functions.Function1)dispatch, (kotlin.jvm.functions.Function0)getState);
   }

   LogoutMiddlewareProvider() {
      super(2);
   }
}
