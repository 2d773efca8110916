/*
 * Middleware for a rekotlin store that loads battery data in the background when it sees
 * DateTimeRangeEvent or TabEvent, and dispatches what comes back. A range event converts its Joda
 * start and end to java.util.Date and requests statistics for its offset and window. A tab event
 * requests the current battery state for its position. Both requests subscribe on an io scheduler,
 * deliver on the Android main thread and add their subscription to the disposables held by
 * AppStore.
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.bike.service.BatteryRepository;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.BatteryStateEvent;
import com.privalio.actions.BatteryStatisticsLoadedAction;
import com.privalio.actions.DateTimeRangeEvent;
import com.privalio.actions.GenericFailureEvent;
import com.privalio.actions.SilentErrorEvent;
import com.privalio.actions.TabEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.Action;

import org.joda.time.DateTime;

public final class BatteryEpic {
   /**
    * Curried middleware (dispatch, getState) -> (next) -> (action) -> Unit, set once in the static
    * initializer.
    */
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> epic;

   /**
    * Dispatches BatteryStatisticsLoadedAction with the fetched list, or GenericFailureEvent on
    * error. A null from or till throws NullPointerException here, synchronously, before any
    * request is made or the action is forwarded to next.
    */
   private static final void loadBatteryStatistics(int offset, DateTime from, DateTime till, final Function1<? super Action, Unit> dispatch) {
      BatteryRepository service = new BatteryRepository();
      // toDate keeps the instant but drops the Joda time zone, matching the repository's Date
      // parameters.
      Date fromDate = from.toDate();
      Date tillDate = till.toDate();
      Disposable stats = service.fetchBatteryStats(offset, fromDate, tillDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<CTBatteryStatisticsModel>>() {
         public final void accept(List<CTBatteryStatisticsModel> it) {
            dispatch.invoke(new BatteryStatisticsLoadedAction(it));
         }
      }, new Consumer<Throwable>() {
         public final void accept(Throwable it) {
            dispatch.invoke(new GenericFailureEvent(it));
         }
      });
      AppStore.getDisposables().add(stats);
   }

   /**
    * Fetches the current state for a tab position. Unlike statistics loading, failures go out as
    * SilentErrorEvent rather than GenericFailureEvent.
    */
   private static final void loadCurrentBatteryState(int position, final Function1<? super Action, Unit> dispatch) {
      Disposable state = (new BatteryRepository()).fetchCurrentBatteryState(position).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CTCurrentBatteryStateModel>() {
         public final void accept(CTCurrentBatteryStateModel it) {
            dispatch.invoke(new BatteryStateEvent(it));
         }
      }, new Consumer<Throwable>() {
         public final void accept(Throwable it) {
            dispatch.invoke(new SilentErrorEvent(it));
         }
      });
      AppStore.getDisposables().add(state);
   }

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getEpic() {
      return epic;
   }

   static {
      epic = (Function2) BatteryEpicFactory.INSTANCE;
   }

   /**
    * Stateless singleton factory; super(2) declares arity two for dispatch and getState.
    */
   static final class BatteryEpicFactory extends Lambda implements Function2 {
      public static final BatteryEpicFactory INSTANCE = new BatteryEpicFactory();

      BatteryEpicFactory() {
         super(2);
      }

      public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> createMiddleware(final Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
         return new Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>() {
            public final Function1<Action, Unit> invoke(final Function1<? super Action, Unit> next) {
               return new Function1<Action, Unit>() {
                  public final void handle(Action action) {
                     // The branches are exclusive; an action matching neither event starts no
                     // request and is only forwarded.
                     if (action instanceof DateTimeRangeEvent) {
                        int offset = ((DateTimeRangeEvent)action).getOffset();
                        DateTime fromDate = ((DateTimeRangeEvent)action).getFromDate();
                        DateTime toDate = ((DateTimeRangeEvent)action).getToDate();
                        BatteryEpic.loadBatteryStatistics(offset, fromDate, toDate, dispatch);
                     } else if (action instanceof TabEvent) {
                        int position = ((TabEvent)action).getPosition();
                        BatteryEpic.loadCurrentBatteryState(position, dispatch);
                     }

                     // Forwarding happens after the requests start, but their results are
                     // dispatched later from the main thread.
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
         // Casts the erased arguments back to the typed factory; wrong types fail with
         // ClassCastException.
         return createMiddleware((Function1) dispatch, (Function0) getState);
      }
   }
}
