package com.privalio.middleware;

import com.privalio.store.AppState;

/**
 * Holds no state, so one shared instance serves every store that installs it.
 */
final class LogoutMiddlewareProvider extends kotlin.y.c.m_2 implements kotlin.y.b.p {
   public static final LogoutMiddlewareProvider instance = new LogoutMiddlewareProvider();

   public final kotlin.y.b.l_2<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.l_2<l.b.a, kotlin.s>> createMiddleware(kotlin.y.b.l_2<? super l.b.a, kotlin.s> dispatch, kotlin.y.b.a<AppState> getState) {
      kotlin.y.c.l_2.e(dispatch, "<anonymous parameter 0>");
      kotlin.y.c.l_2.e(getState, "<anonymous parameter 1>");
      // Dispatch and getState are checked but unused; every chain gets the same shared binder.
      return (kotlin.y.b.l_2)LogoutMiddlewareBinder.instance;
   }

   @Override
   public Object k(Object dispatch, Object getState) {
      // Untyped entry point; the casts fail if the store passes other function types.
      return this.createMiddleware((kotlin.y.b.l_2)dispatch, (kotlin.y.b.a)getState);
   }

   LogoutMiddlewareProvider() {
      super(2);
   }
}
