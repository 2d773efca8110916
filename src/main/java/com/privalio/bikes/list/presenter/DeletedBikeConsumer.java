package com.privalio.bikes.list.presenter;

import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.PositionAction;

import g.a.d0.g_2;

import l.b.d_2;

/**
 * Success handler for a delete: sends a PositionAction with the deleted id to the store.
 */
final class DeletedBikeConsumer<T> implements g_2<Integer> {
  public static final DeletedBikeConsumer INSTANCE = new DeletedBikeConsumer<>();

  @Override
  public final void b(Integer deletedBike) {
    d_2<AppState> store = AppStore.getAppStore();
    // Unboxing throws if the result is null.
    int deletedBikeId = deletedBike;
    PositionAction action = new PositionAction(deletedBikeId);
    store.c(action);
  }
}
