/*
 * Middle stage of the logout middleware: given the next step in the chain, it returns a new
 * LogoutActionInterceptor wrapping it, and one shared instance serves every store.
 */
package com.privalio.middleware;

final class LogoutMiddlewareBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final LogoutMiddlewareBinder instance = new LogoutMiddlewareBinder();

   public final kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit> invoke(kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> next) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(next, "next");
      // A fresh interceptor for each next step, since each one keeps its own next.
      return (kotlin.jvm.functions.Function1)(new LogoutActionInterceptor(next));
   }

   @Override
   public Object invoke(Object next) {
      return this.invoke((kotlin.jvm.functions.Function1)next);
   }

   LogoutMiddlewareBinder() {
      super(1);
   }
}
