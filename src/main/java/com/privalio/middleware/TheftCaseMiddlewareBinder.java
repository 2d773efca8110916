/*
 * Middle stage of the theft case middleware: it keeps the store's dispatch and, for each next
 * step, returns a TheftCaseActionHandler. The handler starts fetchTheftCase for a ProgressAction
 * and reportToPolice for a PoliceReportAction, then forwards every action to next.
 */
package com.privalio.middleware;

import com.privalio.actions.PoliceReportAction;
import com.privalio.actions.ProgressAction;

final class TheftCaseMiddlewareBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   /**
    * Store dispatch handed to the effects, so their result actions run through the full middleware
    * chain.
    */
   final kotlin.jvm.functions.Function1 dispatch;

   public final kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit> invoke(final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> next) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(next, "next");
      // Starts the theft case side effects for an action, then passes it on unchanged
      final class TheftCaseActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         TheftCaseActionHandler() {
            super(1);
         }

         public final void handleAction(org.rekotlin.Action action) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
            if (action instanceof ProgressAction) {
               // The ProgressAction's getProgress value is used as the bike id for the lookup.
               TheftCaseEffects.fetchTheftCase(((ProgressAction)action).getProgress(), TheftCaseMiddlewareBinder.this.dispatch);
            } else if (action instanceof PoliceReportAction) {
               TheftCaseEffects.reportToPolice(((PoliceReportAction)action).getBikeId(), ((PoliceReportAction)action).getPoliceId(), TheftCaseMiddlewareBinder.this.dispatch);
            }

            // Forwarded right after the request is started; its result is dispatched later on the
            // main thread.
            next.invoke(action);
         }

         @Override
         public Object invoke(Object action) {
            this.handleAction((org.rekotlin.Action)action);
            return kotlin.Unit.INSTANCE;
         }
      }
      return new TheftCaseActionHandler();
   }

   @Override
   public Object invoke(Object next) {
      return this.invoke((kotlin.jvm.functions.Function1)next);
   }

   TheftCaseMiddlewareBinder(kotlin.jvm.functions.Function1 dispatch) {
      super(1);
      this.dispatch = dispatch;
   }
}
