/*
 * Success callback for RideEffects.createRide that wraps the ride returned by the server in a
 * RideAction and dispatches it through the store.
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.actions.RideAction;

import java.util.Date;

final class RideCreatedSubscriber<T> implements io.reactivex.functions.Consumer<Ride> {
   final kotlin.jvm.functions.Function1 dispatch;

   @Override
   public final void accept(Ride it) {
      kotlin.jvm.functions.Function1 dispatcher = this.dispatch;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
      // Runs on the main thread, because createRide observes on AndroidSchedulers.mainThread().
      dispatcher.invoke(new RideAction(it));
   }

   RideCreatedSubscriber(String name, Date endDate, Date startDate, Ride ride, int bikeId, kotlin.jvm.functions.Function1 dispatch) {
      this.dispatch = dispatch;
   }
}
