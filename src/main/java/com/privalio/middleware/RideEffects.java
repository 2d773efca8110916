/*
 * Side effects for rides. Each private method starts one RideRepository request on the io
 * scheduler, receives the answer on the Android main thread, and dispatches a success or failure
 * action. Each subscription it makes is added to AppStore.getDisposables(). RideMiddlewareBinder
 * calls the public methods, and rideMiddleware is the factory the store installs. Result actions
 * go through the full dispatch, so they pass the middleware again; a LockAction, for instance,
 * leads to refreshBike and then to a fetch of ride page 1.
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.pagination.Envelope;
import com.privalio.bike.service.RideRepository;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.CallbackAction;
import com.privalio.actions.ConnectFailureAction;
import com.privalio.actions.ListAction;
import com.privalio.actions.LockAction;
import com.privalio.actions.ResetFailureAction;
import com.privalio.actions.RideLoadedAction;
import com.privalio.actions.RidesLoadedAction;
import com.privalio.actions.SyncErrorAction;
import com.privalio.actions.UploadFailureAction;

import java.util.Date;
import java.util.List;

public final class RideEffects {
   /**
    * Store middleware factory, set to RideMiddlewareProvider.instance in the static initializer.
    */
   private static final kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>> rideMiddleware;

   // Only creates the ride when start date, end date, name and type are all set
   private static final void createRide(int bikeId, Ride ride, kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
      // Stays null when any required ride field is missing, which is how the final check knows
      // that no request was made.
      io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable)null;
      Date startDate = ride.getStartDate();
      if (startDate != null) {
         Date endDate = ride.getEndDate();
         if (endDate != null) {
            String name = ride.getName();
            if (name != null) {
               String rideType = ride.getRideType();
               if (rideType != null) {
                  // Copies of the checked values handed to RideCreatedSubscriber's constructor.
                  String nameArg = name;
                  Date endArg = endDate;
                  Date startArg = startDate;
                  // The request runs on the io scheduler and both callbacks run on the main
                  // thread; success dispatches a RideAction through RideCreatedSubscriber, and
                  // failure dispatches a ResetFailureAction with the error.
                  disposable = (new RideRepository()).createRide(bikeId, startDate, endDate, name, rideType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RideCreatedSubscriber(nameArg, endArg, startArg, ride, bikeId, dispatch), new io.reactivex.functions.Consumer<Throwable>() {
                     @Override
                     public final void accept(Throwable it) {
                        dispatch.invoke(new ResetFailureAction(it));
                     }
                  });
               }
            }
         }
      }

      // Skipped when the ride lacked a field, so no null is ever added to the shared disposables.
      if (disposable != null) {
         AppStore.getDisposables().add(disposable);
      }

   }

   /**
    * Sends RideRepository.deleteRide for the bike and dispatches the Integer it emits as a
    * LockAction, or a ConnectFailureAction on error. RideMiddlewareBinder reacts to that
    * LockAction by calling refreshBike.
    */
   private static final void requestRideCount(final int bikeId, final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
      io.reactivex.disposables.Disposable disposable = (new RideRepository()).deleteRide(bikeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Integer>() {
         @Override
         public final void accept(Integer it) {
            kotlin.jvm.functions.Function1 dispatcher = dispatch;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
            dispatcher.invoke(new LockAction(it));
         }
      }, new io.reactivex.functions.Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            dispatch.invoke(new ConnectFailureAction(it));
         }
      });
      AppStore.getDisposables().add(disposable);
   }

   private static final void fetchRidesPage(final int bikeId, final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch, final int page) {
      // The page size is fixed at 50. The page number travels in RidesLoadedAction next to the
      // envelope; RideMiddlewareBinder later computes the next page from the rides list state's
      // page number.
      io.reactivex.disposables.Disposable disposable = (new RideRepository()).fetchRidesPage(bikeId, page, 50).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Envelope<List<Ride>>>() {
         @Override
         public final void accept(Envelope<List<Ride>> it) {
            kotlin.jvm.functions.Function1 dispatcher = dispatch;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
            dispatcher.invoke(new RidesLoadedAction(it, page));
         }
      }, new io.reactivex.functions.Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            // A failed page load is reported as a SyncErrorAction.
            dispatch.invoke(new SyncErrorAction(it));
         }
      });
      AppStore.getDisposables().add(disposable);
   }

   /**
    * Sends the edited ride with patchRide; the server's copy comes back as a RideLoadedAction, and
    * a failure as an UploadFailureAction.
    */
   private static final void updateRide(Ride ride, final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
      io.reactivex.disposables.Disposable disposable = (new RideRepository()).patchRide(ride).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Ride>() {
         @Override
         public final void accept(Ride it) {
            kotlin.jvm.functions.Function1 dispatcher = dispatch;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
            dispatcher.invoke(new RideLoadedAction(it));
         }
      }, new io.reactivex.functions.Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            dispatch.invoke(new UploadFailureAction(it));
         }
      });
      AppStore.getDisposables().add(disposable);
   }

   /**
    * Reads the bike from AppStore's global state, not from a middleware getState, and dispatches a
    * CallbackAction tagged BIKE_REFRESH with the bike's id; RideMiddlewareBinder turns that into a
    * load of ride page 1. With no bike in state, nothing is dispatched. Unlike the repository
    * calls, this dispatch is synchronous.
    */
   public static final void refreshBike(kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Bike bike = ((AppState)AppStore.getAppStore().getState()).getBikeState().getBike();
      if (bike != null) {
         dispatch.invoke(new CallbackAction(bike.getId(), ListAction.BIKE_REFRESH));
      }

   }

   public static final kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>> getRideMiddleware() {
      return rideMiddleware;
   }

   /**
    * These public wrappers only forward to the private methods; they take a raw Function1 so
    * RideMiddlewareBinder can pass its stored dispatch field.
    */
   public static final void loadRideCount(int bikeId, kotlin.jvm.functions.Function1 dispatch) {
      requestRideCount(bikeId, dispatch);
   }

   public static final void loadRidesPage(int bikeId, kotlin.jvm.functions.Function1 dispatch, int page) {
      fetchRidesPage(bikeId, dispatch, page);
   }

   public static final void createRideAction(int bikeId, Ride ride, kotlin.jvm.functions.Function1 dispatch) {
      createRide(bikeId, ride, dispatch);
   }

   public static final void updateRideAction(Ride ride, kotlin.jvm.functions.Function1 dispatch) {
      updateRide(ride, dispatch);
   }

   static {
      // Runs once, when the class is first loaded, for example on the first getRideMiddleware
      // call.
      rideMiddleware = RideMiddlewareProvider.instance;
   }
}
