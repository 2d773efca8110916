package com.privalio.middleware;

import com.privalio.store.AppState;

/**
 * Holds no state; getState is checked but unused because theft case effects need only dispatch.
 */
final class TheftCaseMiddlewareProvider extends kotlin.y.c.m_2 implements kotlin.y.b.p {
   public static final TheftCaseMiddlewareProvider instance = new TheftCaseMiddlewareProvider();

   public final kotlin.y.b.l_2<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.l_2<l.b.a, kotlin.s>> createMiddleware(kotlin.y.b.l_2<? super l.b.a, kotlin.s> dispatch, kotlin.y.b.a<AppState> getState) {
      kotlin.y.c.l_2.e(dispatch, "dispatch");
      kotlin.y.c.l_2.e(getState, "<anonymous parameter 1>");
      // A new binder per store, keeping that store's dispatch.
      return (kotlin.y.b.l_2)(new TheftCaseMiddlewareBinder(dispatch));
   }

   @Override
   public Object k(Object dispatch, Object getState) {
      return this.createMiddleware((kotlin.y.b.l_2)dispatch, (kotlin.y.b.a)getState);
   }

   TheftCaseMiddlewareProvider() {
      super(2);
   }
}
