package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.actions.RideAction;

import java.util.Date;

/**
 * Only dispatch is kept; the other constructor arguments are ignored.
 */
final class RideCreatedSubscriber<T> implements g.a.d0.g_2<Ride> {
   final kotlin.y.b.l_2 dispatch;

   @Override
   public final void b(Ride it) {
      kotlin.y.b.l_2 dispatcher = this.dispatch;
      kotlin.y.c.l_2.d(it, "it");
      // Each created ride is sent on as a RideAction.
      dispatcher.invoke(new RideAction(it));
   }

   RideCreatedSubscriber(String name, Date endDate, Date startDate, Ride ride, int bikeId, kotlin.y.b.l_2 dispatch) {
      this.dispatch = dispatch;
   }
}
