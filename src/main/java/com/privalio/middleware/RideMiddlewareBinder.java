/*
 * Middle stage of the ride middleware: it holds the store's dispatch and state getter and, for
 * each next step, returns a RideActionHandler. The handler maps CallbackAction, RideSnapshot,
 * RideHolder, DismissAction and LockAction to the matching RideEffects call and then forwards the
 * action to next.
 */
package com.privalio.middleware;

import com.privalio.store.AppState;
import com.privalio.actions.CallbackAction;
import com.privalio.actions.DismissAction;
import com.privalio.actions.ListAction;
import com.privalio.actions.LockAction;
import com.privalio.actions.RideHolder;
import com.privalio.actions.RideSnapshot;

final class RideMiddlewareBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   /**
    * The store's full dispatch, not next, so each result action passes through every middleware
    * again.
    */
   final kotlin.jvm.functions.Function1 dispatch;
   /**
    * Read only for a non-refresh CallbackAction, to find the current page number.
    */
   final kotlin.jvm.functions.Function0 getState;

   public final kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit> invoke(final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> next) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(next, "next");
      // Starts the ride side effects for an action, then passes it on unchanged
      final class RideActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         RideActionHandler() {
            super(1);
         }

         public final void handleAction(org.rekotlin.Action action) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
            if (action instanceof CallbackAction) {
               // Compared by reference with the BIKE_REFRESH constant. A refresh restarts at page
               // 1; any other caller asks for the page after the one in state, so pageNo 2 loads
               // page 3.
               if (((CallbackAction)action).getCaller() == ListAction.BIKE_REFRESH) {
                  RideEffects.loadRidesPage(((CallbackAction)action).getId(), RideMiddlewareBinder.this.dispatch, 1);
               } else {
                  AppState state = (AppState)RideMiddlewareBinder.this.getState.invoke();
                  // With no state there is no page to continue from, so nothing is fetched.
                  if (state != null) {
                     RideEffects.loadRidesPage(((CallbackAction)action).getId(), RideMiddlewareBinder.this.dispatch, state.getRidesListState().getPageNo() + 1);
                  }
               }
            } else if (action instanceof RideSnapshot) {
               RideEffects.createRideAction(((RideSnapshot)action).getRideId(), ((RideSnapshot)action).getRide(), RideMiddlewareBinder.this.dispatch);
            } else if (action instanceof RideHolder) {
               RideEffects.updateRideAction(((RideHolder)action).getRide(), RideMiddlewareBinder.this.dispatch);
            } else if (action instanceof DismissAction) {
               RideEffects.loadRideCount(((DismissAction)action).getValue(), RideMiddlewareBinder.this.dispatch);
            } else if (action instanceof LockAction) {
               // refreshBike dispatches its CallbackAction at once, so that action runs through
               // the chain before this LockAction reaches next.
               RideEffects.refreshBike(RideMiddlewareBinder.this.dispatch);
            }

            // Every action is forwarded, whether or not it started an effect; repository results
            // arrive later on the main thread.
            next.invoke(action);
         }

         @Override
         public Object invoke(Object action) {
            this.handleAction((org.rekotlin.Action)action);
            return kotlin.Unit.INSTANCE;
         }
      }
      return new RideActionHandler();
   }

   @Override
   public Object invoke(Object next) {
      return this.invoke((kotlin.jvm.functions.Function1)next);
   }

   RideMiddlewareBinder(kotlin.jvm.functions.Function1 dispatch, kotlin.jvm.functions.Function0 getState) {
      super(1);
      this.dispatch = dispatch;
      this.getState = getState;
   }
}
