/*
 * Side effects for theft cases, run by TheftCaseMiddlewareBinder: fetchTheftCase loads the first
 * theft case for a bike, and reportToPolice stores a police case number for it. Both run the
 * TheftCaseService request on the io scheduler, dispatch the outcome on the Android main thread,
 * and register the subscription with AppStore.getDisposables(). theftCaseMiddleware is the factory
 * the store installs.
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.bike.service.TheftCaseService;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.AbortAction;
import com.privalio.actions.ConnectionFailureAction;
import com.privalio.actions.TheftCaseAction;
import com.privalio.actions.TheftCaseSelectedAction;

public final class TheftCaseEffects {
   /**
    * Set to TheftCaseMiddlewareProvider.instance in the static initializer.
    */
   private static final kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>> theftCaseMiddleware;

   /**
    * A found case is dispatched as a TheftCaseSelectedAction and a failure as a
    * ConnectionFailureAction. dispatch is checked for null first, so a null throws before any
    * request starts.
    */
   public static final void fetchTheftCase(int bikeId, final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      io.reactivex.disposables.Disposable disposable = (new TheftCaseService()).fetchFirstWithBikeId(bikeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<TheftCase>() {
         @Override
         public final void accept(TheftCase thefCase) {
            kotlin.jvm.functions.Function1 dispatcher = dispatch;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thefCase, "it");
            dispatcher.invoke(new TheftCaseSelectedAction(thefCase));
         }
      }, new io.reactivex.functions.Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            dispatch.invoke(new ConnectionFailureAction(it));
         }
      });
      // Throws if subscribe returned null, before the disposable is registered.
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "CTTheftCaseService()\n   \u2026ction(it))\n            })");
      AppStore.getDisposables().add(disposable);
   }

   public static final kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>> getTheftCaseMiddleware() {
      return theftCaseMiddleware;
   }

   /**
    * Sends policeId as the police case number for the bike's theft case; the updated case comes
    * back as a TheftCaseAction, and a failure as an AbortAction. A null policeId or dispatch
    * throws before the request is made.
    */
   public static final void reportToPolice(final int bikeId, String policeId, final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policeId, "policeId");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      io.reactivex.disposables.Disposable disposable = (new TheftCaseService()).updatePoliceCaseNumber(bikeId, policeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<TheftCase>() {
         @Override
         public final void accept(TheftCase it) {
            kotlin.jvm.functions.Function1 dispatcher = dispatch;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
            dispatcher.invoke(new TheftCaseAction(it));
         }
      }, new io.reactivex.functions.Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            dispatch.invoke(new AbortAction(it));
         }
      });
      AppStore.getDisposables().add(disposable);
   }

   static {
      theftCaseMiddleware = TheftCaseMiddlewareProvider.instance;
   }
}
