package com.privalio.middleware;

import com.privalio.actions.NavigateAction;

final class LogoutActionInterceptor extends kotlin.y.c.m_2 implements kotlin.y.b.l_2 {
   final kotlin.y.b.l_2 next;

   public final void handleAction(l.b.a action) {
      kotlin.y.c.l_2.e(action, "action");
      // Any NavigateAction logs out first; other actions only pass through.
      if (action instanceof NavigateAction) {
         NavigateAction navigateAction = (NavigateAction)action;
         LogoutHelper.logout(navigateAction.getActivity(), navigateAction.getTargetClass());
      }

      // Every action, including a NavigateAction, still reaches the rest of the chain after
      // logout.
      this.next.invoke(action);
   }

   @Override
   public Object invoke(Object action) {
      this.handleAction((l.b.a)action);
      return kotlin.s.a;
   }

   LogoutActionInterceptor(kotlin.y.b.l_2 next) {
      super(1);
      this.next = next;
   }
}
