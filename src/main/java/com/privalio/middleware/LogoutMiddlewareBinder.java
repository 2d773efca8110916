package com.privalio.middleware;

/**
 * Wraps the next link of the chain in an interceptor that logs out on navigation.
 */
final class LogoutMiddlewareBinder extends kotlin.y.c.m_2 implements kotlin.y.b.l_2 {
   public static final LogoutMiddlewareBinder instance = new LogoutMiddlewareBinder();

   public final kotlin.y.b.l_2<l.b.a, kotlin.s> invoke(kotlin.y.b.l_2<? super l.b.a, kotlin.s> next) {
      kotlin.y.c.l_2.e(next, "next");
      // A new interceptor per chain, since each one keeps its own next link.
      return (kotlin.y.b.l_2)(new LogoutActionInterceptor(next));
   }

   @Override
   public Object invoke(Object next) {
      return this.invoke((kotlin.y.b.l_2)next);
   }

   LogoutMiddlewareBinder() {
      super(1);
   }
}
