/*
 * Middleware for a rekotlin store that, on each TokenAction, fetches bike features for the
 * action's token in the background. Success dispatches FeaturesLoadedAction with the features, and
 * failure dispatches RemoveFailureAction with the throwable. The fetch subscribes on an io
 * scheduler, delivers on the Android main thread and adds its subscription to the disposables held
 * by AppStore. Every action, TokenAction included, is then passed to next.
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.bike.service.BikeRepository;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.FeaturesLoadedAction;
import com.privalio.actions.RemoveFailureAction;
import com.privalio.actions.TokenAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.Action;

public final class BikeFeaturesEpic {
   /**
    * Curried middleware (dispatch, getState) -> (next) -> (action) -> Unit, assigned once from the
    * singleton factory.
    */
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> epic;

   public static final void loadBikeFeatures(String token, final Function1<? super Action, Unit> dispatch) {
      // A null token is replaced by a fixed literal, so a TokenAction without a token still
      // triggers a request.
      if (token == null) {
         token = "9999999";
      }

      // Returns immediately; the result reaches the store only through dispatch on the main
      // thread.
      Disposable features = (new BikeRepository()).fetchBikeFeatures(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BikeFeatures>() {
         public final void accept(BikeFeatures it) {
            dispatch.invoke(new FeaturesLoadedAction(it));
         }
      }, new Consumer<Throwable>() {
         public final void accept(Throwable it) {
            dispatch.invoke(new RemoveFailureAction(it));
         }
      });
      AppStore.getDisposables().add(features);
   }

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getEpic() {
      return epic;
   }

   static {
      epic = (Function2) BikeFeaturesEpicFactory.INSTANCE;
   }

   /**
    * Stateless singleton; super(2) declares arity two, for dispatch and getState.
    */
   static final class BikeFeaturesEpicFactory extends Lambda implements Function2 {
      public static final BikeFeaturesEpicFactory INSTANCE = new BikeFeaturesEpicFactory();

      BikeFeaturesEpicFactory() {
         super(2);
      }

      public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> createMiddleware(final Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
         return new Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>() {
            public final Function1<Action, Unit> invoke(final Function1<? super Action, Unit> next) {
               return new Function1<Action, Unit>() {
                  public final void handle(Action action) {
                     // Only TokenAction starts a request; all other actions pass straight to next.
                     if (action instanceof TokenAction) {
                        String token = ((TokenAction)action).getToken();
                        BikeFeaturesEpic.loadBikeFeatures(token, dispatch);
                     }

                     next.invoke(action);
                  }

                  @Override
                  public Unit invoke(Action action) {
                     handle(action);
                     return Unit.INSTANCE;
                  }
               };
            }
         };
      }

      @Override
      public Object invoke(Object dispatch, Object getState) {
         // Casts the erased arguments to the typed factory; other types fail with
         // ClassCastException.
         return createMiddleware((Function1) dispatch, (Function0) getState);
      }
   }
}
