/*
 * Middleware for a rekotlin store that turns PageRequest and MessageEvent actions into background
 * ActivityRepository calls and dispatches the results back. The epic is curried: applied to
 * dispatch and getState, then to next, it yields the per-action handler. Each repository call
 * subscribes on an io scheduler, delivers on the Android main thread, and adds its subscription to
 * the disposables held by AppStore.
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.Envelope;
import com.privalio.bike.service.ActivityRepository;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.ActivityPageEvent;
import com.privalio.actions.ConnectFailureEvent;
import com.privalio.actions.FetchFailureEvent;
import com.privalio.actions.MessageEvent;
import com.privalio.actions.PageRequest;
import com.privalio.actions.QueryEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityEpic {
   /**
    * Curried middleware of shape (dispatch, getState) -> (next) -> (action) -> Unit, assigned once
    * from the singleton factory.
    */
   private static final Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> epic;

   /**
    * Dismisses the activity with this id. On completion it dispatches QueryEvent for the same id,
    * and on error it dispatches ConnectFailureEvent. The method returns before the request
    * finishes.
    */
   public static final void acknowledgeActivity(final String activityId, final Function1<? super org.rekotlin.Action, Unit> dispatch) {
      // Work runs on an io thread while both callbacks run on the Android main thread, so dispatch
      // is always called there.
      Disposable subscription = (new ActivityRepository()).dismissActivity(activityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
         public final void run() {
            dispatch.invoke(new QueryEvent(activityId));
         }
      }, new Consumer<Throwable>() {
         public final void accept(Throwable it) {
            dispatch.invoke(new ConnectFailureEvent(it));
         }
      });
      // The subscription is stored in the shared AppStore container rather than returned, so
      // callers hold no handle to it.
      AppStore.getDisposables().add(subscription);
   }

   /**
    * Requests one page with page size 50 and dispatches ActivityPageEvent with the envelope and
    * the requested page, or FetchFailureEvent on error. For page 3, the event is tagged 3 whatever
    * the envelope holds.
    */
   public static final void loadActivities(final int page, final Function1<? super org.rekotlin.Action, Unit> dispatch) {
      Disposable subscription = (new ActivityRepository()).fetchActivities(page, 50).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Envelope<List<CTActivityModel>>>() {
         public final void accept(Envelope<List<CTActivityModel>> it) {
            dispatch.invoke(new ActivityPageEvent(it, page));
         }
      }, new Consumer<Throwable>() {
         public final void accept(Throwable it) {
            dispatch.invoke(new FetchFailureEvent(it));
         }
      });
      AppStore.getDisposables().add(subscription);
   }

   public static final Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> getEpic() {
      return epic;
   }

   static {
      epic = (Function2) ActivityEpicFactory.INSTANCE;
   }

   /**
    * Stateless singleton; super(2) sets the lambda arity to two, for dispatch and getState.
    */
   static final class ActivityEpicFactory extends Lambda implements Function2 {
      public static final ActivityEpicFactory INSTANCE = new ActivityEpicFactory();

      ActivityEpicFactory() {
         super(2);
      }

      /**
       * dispatch is captured so that asynchronous results re-enter the store from the front of the
       * chain, not through next.
       */
      public final Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>> createMiddleware(final Function1<? super org.rekotlin.Action, Unit> dispatch, Function0<AppState> getState) {
         return new Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>() {
            public final Function1<org.rekotlin.Action, Unit> invoke(final Function1<? super org.rekotlin.Action, Unit> next) {
               return new Function1<org.rekotlin.Action, Unit>() {
                  public final void handle(org.rekotlin.Action action) {
                     if (action instanceof PageRequest) {
                        int page = ((PageRequest)action).getPage();
                        ActivityEpic.loadActivities(page, dispatch);
                     } else if (action instanceof MessageEvent) {
                        String message = ((MessageEvent)action).getMessage();
                        ActivityEpic.acknowledgeActivity(message, dispatch);
                     }

                     // Matched or not, every action is forwarded, so later middleware and the
                     // reducer still receive it.
                     next.invoke(action);
                  }

                  @Override
                  public Unit invoke(org.rekotlin.Action action) {
                     handle(action);
                     return Unit.INSTANCE;
                  }
               };
            }
         };
      }

      @Override
      public Object invoke(Object dispatch, Object getState) {
         // Bridges the erased Function2 call to the typed factory; arguments of other types fail
         // with ClassCastException.
         return createMiddleware((Function1) dispatch, (Function0) getState);
      }
   }
}
