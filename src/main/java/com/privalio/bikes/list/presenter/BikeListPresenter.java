/*
 * Presenter for a screen tied to one bike id. bindView subscribes to the store's bike slice and
 * picks the bike with that id from the current list; detach ends the subscription, so the two
 * calls must be paired. deleteBike removes the picked bike through the repository, and each new
 * state that is neither loading nor an error is searched for the id. Once a loaded list lacks it,
 * the view gets the whole list so it can route onward.
 */
package com.privalio.bikes.list.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.bikes.callback.BikeLoadCallback;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bike.service.BikeRepository;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.state2.BikeState;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.rekotlin.Store;
import org.rekotlin.StoreSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class BikeListPresenter extends MvpPresenter<BikeLoadCallback> implements StoreSubscriber<BikeState> {

  /**
   * Fixed at construction and compared with Bike.getId both when picking selectedBike and in
   * newState.
   */
  private final int bikeId;
  /**
   * Null until bindView finds a match, and stays null when the id is absent, which makes
   * deleteBike do nothing.
   */
  private Bike selectedBike;

  public BikeListPresenter(int bikeId) {
    this.bikeId = bikeId;
  }

  @Override
  public void detach() {
    super.detach();
    Store<AppState> store = AppStore.getAppStore();
    // Without this the store would keep calling newState after the view is gone.
    store.unsubscribe(this);
  }

  @Override
  protected void onViewAttached() {
  }

  public final void deleteBike() {
    Bike bike = selectedBike;
    if (bike != null) {
      // The delete runs on the io scheduler and its result arrives on the main thread. Success
      // dispatches a PositionAction through DeletedBikeConsumer; failure is only logged.
      Disposable disposable = new BikeRepository().deleteBike(bike.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
              DeletedBikeConsumer.INSTANCE, ErrorLogConsumer.INSTANCE);
      // The disposable goes into the app-wide collection, not one owned by this presenter, so
      // detach does not cancel a pending delete.
      AppStore.getDisposables().add(disposable);
    }
  }

  @Override
  public void newState(BikeState state) {
    // Loading states are ignored, and an error wins over a loaded list.
    if (state.isLoading()) {
      return;
    } else {
      Throwable error = state.getError();
      if (error != null) {
        // The view may already be null after detach.
        BikeLoadCallback view = BikeListPresenter.this.view;
        if (view != null) {
          view.onError(error);
        }

      } else if (state.isLoaded()) {
        ArrayList<Bike> list = state.getList();
        boolean found = false;
        if (list instanceof Collection && list.isEmpty()) {
          found = false;
        } else {
          Iterator<Bike> iterator = list.iterator();

          while (iterator.hasNext()) {
            Bike bike = iterator.next();
            if (bike.getId() == BikeListPresenter.this.bikeId) {
              found = true;
              break;
            }
          }
        }

        // the list no longer holds this bike
        if (!found) {
          BikeLoadCallback view = BikeListPresenter.this.view;
          if (view != null) {
            ArrayList<Bike> bikes = state.getList();
            view.onBikesLoaded(bikes);
          }
        }

      }
    }
  }

  public void bindView(BikeLoadCallback view) {
    super.attachView(view);
    subscribeToState();

    AppState appState = AppStore.getAppStore().getState();

    BikeState bikeState = appState.getBikeState();

    // Linear search of the current snapshot: ids [4, 7] with bikeId 7 pick the second bike; bikeId
    // 9 leaves o null.
    Iterator<Bike> iterator = bikeState.getList().iterator();
    Object o = null;
    while (iterator.hasNext()) {
      Object next = iterator.next();
      if (((Bike) next).getId() == bikeId) {
        o = next;
        break;
      }
    }
    selectedBike = (Bike) o;

    onViewAttached();
  }

  public final void subscribeToState() {
    AppStore.getAppStore().subscribe(this, StateMapper.INSTANCE);
  }
}
