package com.privalio.middleware;

import com.privalio.actions.PoliceReportAction;
import com.privalio.actions.ProgressAction;

/**
 * Keeps the store's dispatch so async results go through the full chain.
 */
final class TheftCaseMiddlewareBinder extends kotlin.y.c.m_2 implements kotlin.y.b.l_2 {
   final kotlin.y.b.l_2 dispatch;

   public final kotlin.y.b.l_2<l.b.a, kotlin.s> invoke(final kotlin.y.b.l_2<? super l.b.a, kotlin.s> next) {
      kotlin.y.c.l_2.e(next, "next");
      // Starts the theft case side effects for an action, then passes it on unchanged
      final class TheftCaseActionHandler extends kotlin.y.c.m_2 implements kotlin.y.b.l_2 {
         TheftCaseActionHandler() {
            super(1);
         }

         public final void handleAction(l.b.a action) {
            kotlin.y.c.l_2.e(action, "action");
            if (action instanceof ProgressAction) {
               // The progress value of a ProgressAction is used as the bike id for the theft case
               // lookup.
               TheftCaseEffects.fetchTheftCase(((ProgressAction)action).getProgress(), TheftCaseMiddlewareBinder.this.dispatch);
            } else if (action instanceof PoliceReportAction) {
               TheftCaseEffects.reportToPolice(((PoliceReportAction)action).getBikeId(), ((PoliceReportAction)action).getPoliceId(), TheftCaseMiddlewareBinder.this.dispatch);
            }

            // Every action goes on to the next link, whether or not an effect was started.
            next.invoke(action);
         }

         @Override
         public Object invoke(Object action) {
            this.handleAction((l.b.a)action);
            return kotlin.s.a;
         }
      }
      return new TheftCaseActionHandler();
   }

   @Override
   public Object invoke(Object next) {
      return this.invoke((kotlin.y.b.l_2)next);
   }

   TheftCaseMiddlewareBinder(kotlin.y.b.l_2 dispatch) {
      super(1);
      this.dispatch = dispatch;
   }
}
