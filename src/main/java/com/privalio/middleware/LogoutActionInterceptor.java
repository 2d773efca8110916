/*
 * Middleware step that, for each NavigateAction, logs the user out and opens the action's target
 * screen, then hands every action, NavigateAction included, to the next step in the store chain.
 */
package com.privalio.middleware;

import com.privalio.actions.NavigateAction;

final class LogoutActionInterceptor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   final kotlin.jvm.functions.Function1 next;

   public final void handleAction(org.rekotlin.Action action) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
      if (action instanceof NavigateAction) {
         NavigateAction navigateAction = (NavigateAction)action;
         LogoutHelper.logout(navigateAction.getActivity(), navigateAction.getTargetClass());
      }

      // Forwarding comes after logout, so the NavigateAction still reaches later middleware and
      // the reducers.
      this.next.invoke(action);
   }

   @Override
   public Object invoke(Object action) {
      this.handleAction((org.rekotlin.Action)action);
      return kotlin.Unit.INSTANCE;
   }

   LogoutActionInterceptor(kotlin.jvm.functions.Function1 next) {
      super(1);
      this.next = next;
   }
}
