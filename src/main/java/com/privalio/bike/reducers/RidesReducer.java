/*
 * Keeps a paged list of rides in RidesListState, starting from the factory state when none is
 * given. A rides-loaded action merges rides by id into the held list and recomputes the page
 * number from the list size and the limit in CTMeta. Single-ride actions replace or append one
 * entry, and a lock action removes entries by id. Callback, snapshot, dismiss and holder actions
 * set the first flag, failure actions clear both flags and store the error, and refresh and
 * sign-out start over from a new factory state.
 */
package com.privalio.bike.reducers;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;
import com.privalio.actions.RefreshEvent;
import com.privalio.actions.RideSnapshot;
import com.privalio.actions.ResetFailureAction;
import com.privalio.actions.RideAction;
import com.privalio.actions.DismissAction;
import com.privalio.actions.ConnectFailureAction;
import com.privalio.actions.LockAction;
import com.privalio.actions.RideHolder;
import com.privalio.actions.UploadFailureAction;
import com.privalio.actions.RideLoadedAction;
import com.privalio.actions.SignOutAction;
import com.privalio.actions.CallbackAction;
import com.privalio.actions.SyncErrorAction;
import com.privalio.actions.RidesLoadedAction;
import com.privalio.state2.RidesListStateFactory;
import com.privalio.state2.RidesListState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Action;

@SuppressWarnings("ConstantConditions")
public final class RidesReducer {
    @NotNull
    public static final RidesListState reduce(@NotNull Action action, @Nullable RidesListState state) {
        // set null state to initial state
        RidesListState current_state = state == null
                ? RidesListStateFactory.create()
                : state;

        if (action instanceof CallbackAction) {
            // A callback drops the meta by passing null, while the snapshot, dismiss and holder
            // branch below keeps it.
            return current_state.copy(true, false, current_state.getPageNo(), current_state.getRides(), null, null);
        } else if (action instanceof RidesLoadedAction) {
            ArrayList<Ride> rides = current_state.getRides();
            List<Ride> new_rides = ((RidesLoadedAction) action).getRides().getData();
            for (Ride ride : new_rides) {
                // exists stays true while no local ride has the same id, so true here means the
                // incoming ride is new.
                boolean exists = true;

                for (Ride local_ride : rides) {
                    if (local_ride.getId() == ride.getId()) {
                        exists = false;
                        break;
                    }
                }

                if (exists) {
                    // add ride if it is not in the list yet
                    rides.add(ride);
                }

                // This search runs after a possible add, so it always finds a match: either the
                // just-added ride, which equals itself, or the older entry.
                Ride not_up_to_date_ride = null;
                for (Ride local_ride : rides) {
                    if (local_ride.getId() == ride.getId()) {
                        not_up_to_date_ride = local_ride;
                        break;
                    }
                }

                if (not_up_to_date_ride != null) {
                    // An entry with the same id but different content is removed and the new ride
                    // appended, so an updated ride moves to the end of the list.
                    if (!Intrinsics.areEqual(not_up_to_date_ride, ride)) {
                        rides.remove(not_up_to_date_ride);
                        rides.add(ride);
                    }
                }
            }
            // The division is done in floating point, so ceil rounds up. For example 25 rides
            // with a limit of 10 gives page 3.
            int newPageObj = (int) Math.ceil((double) rides.size() / ((RidesLoadedAction) action).getRides().getMeta().getLimit());
            // The response's meta is stored, so later RideAction and LockAction branches can
            // recompute the page count from its limit.
            return current_state.copy(false, true, newPageObj, rides, ((RidesLoadedAction) action).getRides().getMeta(), null);
        } else if (action instanceof RideLoadedAction) {
            ArrayList<Ride> rides = current_state.getRides();
            int index = 0;
            // If no id matches, index ends at size() and the ride is added at the end.
            for (Ride ride : current_state.getRides()) {
                if (ride.getId() == ((RideLoadedAction) action).getRide().getId()) {
                    break;
                }
                index++;
            }
            // For example, with rides of ids 4, 7 and 9 and an incoming id 7, the loop stops at
            // index 1 and that slot is overwritten; an id 5 leaves index at 3 and is appended.
            if (index < rides.size()) {
                rides.set(index, ((RideLoadedAction) action).getRide());
            } else {
                rides.add(((RideLoadedAction) action).getRide());
            }

            // Unlike RideAction, this branch keeps the stored page number even when the list
            // grows.
            return current_state.copy(false, true, current_state.getPageNo(), rides, current_state.getMeta(), null);
        } else if (action instanceof RideSnapshot || action instanceof DismissAction || action instanceof RideHolder) {
            return current_state.copy(true, false, current_state.getPageNo(), current_state.getRides(), current_state.getMeta(), null);
        } else if (action instanceof UploadFailureAction) {
            return current_state.copy(false, false, current_state.getPageNo(), current_state.getRides(), current_state.getMeta(), ((UploadFailureAction) action).getError());
        } else if (action instanceof SyncErrorAction) {
            // A sync error also clears the stored meta, which stops RideAction and LockAction from
            // recomputing the page count until a load action stores meta again.
            return current_state.copy(false, false, current_state.getPageNo(), current_state.getRides(), null, ((SyncErrorAction) action).getError());
        } else if (action instanceof ResetFailureAction) {
            return current_state.copy(false, false, current_state.getPageNo(), current_state.getRides(), current_state.getMeta(), ((ResetFailureAction) action).getError());


        } else if (action instanceof RideAction) {
            Ride ride = ((RideAction) action).getRide();
            ArrayList<Ride> rides = current_state.getRides();
            // The ride replaces the entry with the same id, or is added when none matches.
            int index = 0;
            for (Ride local_ride : rides) {
                if (local_ride.getId() == ride.getId()) {
                    break;
                }
                index++;
            }
            if (index < rides.size()) {
                rides.set(index, ride);
            } else {
                rides.add(ride);
            }
            int pageNo = current_state.getPageNo();

            CTMeta meta = current_state.getMeta();
            if (meta != null) {
                // Same rounded-up page count as above, and it is only recomputed when meta is known.
                pageNo = (int) Math.ceil((double) rides.size() / meta.getLimit());
            }
            //copy current state
            return current_state.copy(false, true, pageNo, rides, current_state.getMeta(), null);


        } else if (action instanceof RefreshEvent) {
            // Refresh and sign-out both discard the list and meta for a new factory state.
            return RidesListStateFactory.create();
        } else if(action instanceof ConnectFailureAction) {
            return current_state.copy(false, false, current_state.getPageNo(), current_state.getRides(), current_state.getMeta(), ((ConnectFailureAction) action).getError());
        } else if (action instanceof LockAction) {
            // Lock keeps every ride whose id differs from the action's value, so all rides with
            // that id are removed, and none are removed if no id matches.
            Collection<Ride> remaining = new ArrayList<>();
            for (Ride ride : current_state.getRides()) {
                if (ride.getId() != ((LockAction) action).getValue()) {
                    remaining.add(ride);
                }
            }
            ArrayList<Ride> rides = new ArrayList<>(remaining);
            int pageNo = current_state.getPageNo();

            CTMeta meta = current_state.getMeta();
            if (meta != null) {
                // For example, 21 rides left with a limit of 10 gives ceil(2.1) = 3 pages.
                pageNo = (int) Math.ceil((double) rides.size() / meta.getLimit());
            }
            return current_state.copy(false, true, pageNo, rides, current_state.getMeta(), null);
        } else if (action instanceof SignOutAction) {
            return RidesListStateFactory.create();
        } else {
            return current_state;
        }
    }
}
