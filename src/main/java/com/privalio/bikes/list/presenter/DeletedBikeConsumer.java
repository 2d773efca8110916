/*
 * Success handler for a bike deletion: it takes the Integer the delete call emits and dispatches a
 * PositionAction carrying it to the app store.
 */
package com.privalio.bikes.list.presenter;

import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.PositionAction;

import io.reactivex.functions.Consumer;

import org.rekotlin.Store;

final class DeletedBikeConsumer<T> implements Consumer<Integer> {
  public static final DeletedBikeConsumer INSTANCE = new DeletedBikeConsumer<>();

  @Override
  public final void accept(Integer deletedBike) {
    Store<AppState> store = AppStore.getAppStore();
    // Unboxing here throws NullPointerException if the stream ever emits a null Integer.
    int deletedBikeId = deletedBike;
    PositionAction action = new PositionAction(deletedBikeId);
    store.dispatch(action);
  }
}
