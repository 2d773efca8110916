package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.data.bike.service.CTTheftCaseService;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.AbortAction;
import com.privalio.actions.ConnectionFailureAction;
import com.privalio.actions.TheftCaseAction;
import com.privalio.actions.TheftCaseSelectedAction;

public final class TheftCaseEffects {
   private static final kotlin.y.b.p<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.a<AppState>, kotlin.y.b.l_2<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.l_2<l.b.a, kotlin.s>>> theftCaseMiddleware;

   public static final void fetchTheftCase(int bikeId, final kotlin.y.b.l_2<? super l.b.a, kotlin.s> dispatch) {
      kotlin.y.c.l_2.e(dispatch, "dispatch");
      // Fetches the bike's first theft case; the background and main thread setup matches the
      // other effects.
      g.a.c0.c disposable = (new CTTheftCaseService()).fetchFirstWithBikeId(bikeId).B(g.a.i0.a.c()).y(g.a.b0.b.a.a()).z(new g.a.d0.g_2<TheftCase>() {
         @Override
         public final void b(TheftCase thefCase) {
            kotlin.y.b.l_2 dispatcher = dispatch;
            kotlin.y.c.l_2.d(thefCase, "it");
            // The loaded case is sent on as a TheftCaseSelectedAction for the reducer.
            dispatcher.invoke(new TheftCaseSelectedAction(thefCase));
         }
      }, new g.a.d0.g_2<Throwable>() {
         @Override
         public final void b(Throwable it) {
            // A failed fetch is reported as a ConnectionFailureAction.
            dispatch.invoke(new ConnectionFailureAction(it));
         }
      });
      // Fails fast if the subscription returned null, before it is registered.
      kotlin.y.c.l_2.d(disposable, "CTTheftCaseService()\n   \u2026ction(it))\n            })");
      AppStore.getDisposables().b(disposable);
   }

   public static final kotlin.y.b.p<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.a<AppState>, kotlin.y.b.l_2<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.l_2<l.b.a, kotlin.s>>> getTheftCaseMiddleware() {
      return theftCaseMiddleware;
   }

   /**
    * Saves the police case number on the bike's theft case; the updated case comes back as a
    * TheftCaseAction.
    */
   public static final void reportToPolice(final int bikeId, String policeId, final kotlin.y.b.l_2<? super l.b.a, kotlin.s> dispatch) {
      kotlin.y.c.l_2.e(policeId, "policeId");
      kotlin.y.c.l_2.e(dispatch, "dispatch");
      g.a.c0.c disposable = (new CTTheftCaseService()).updatePoliceCaseNumber(bikeId, policeId).subscribeOn(g.a.i0.a.c()).observeOn(g.a.b0.b.a.a()).subscribe(new g.a.d0.g_2<TheftCase>() {
         @Override
         public final void b(TheftCase it) {
            kotlin.y.b.l_2 dispatcher = dispatch;
            kotlin.y.c.l_2.d(it, "it");
            dispatcher.invoke(new TheftCaseAction(it));
         }
      }, new g.a.d0.g_2<Throwable>() {
         @Override
         public final void b(Throwable it) {
            // A failed update is reported as an AbortAction.
            dispatch.invoke(new AbortAction(it));
         }
      });
      AppStore.getDisposables().b(disposable);
   }

   static {
      theftCaseMiddleware = TheftCaseMiddlewareProvider.instance;
   }
}
