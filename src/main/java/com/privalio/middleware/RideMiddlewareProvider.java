package com.privalio.middleware;

import com.privalio.store.AppState;

/**
 * Holds no state; the dispatch and getState it gets are captured per chain by a new binder.
 */
final class RideMiddlewareProvider extends kotlin.y.c.m_2 implements kotlin.y.b.p {
   public static final RideMiddlewareProvider instance = new RideMiddlewareProvider();

   public final kotlin.y.b.l_2<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.l_2<l.b.a, kotlin.s>> createMiddleware(kotlin.y.b.l_2<? super l.b.a, kotlin.s> dispatch, kotlin.y.b.a<AppState> getState) {
      kotlin.y.c.l_2.e(dispatch, "dispatch");
      kotlin.y.c.l_2.e(getState, "getState");
      // A new binder per store, since it keeps that store's dispatch and getState.
      return (kotlin.y.b.l_2)(new RideMiddlewareBinder(dispatch, getState));
   }

   @Override
   public Object k(Object dispatch, Object getState) {
      return this.createMiddleware((kotlin.y.b.l_2)dispatch, (kotlin.y.b.a)getState);
   }

   RideMiddlewareProvider() {
      super(2);
   }
}
