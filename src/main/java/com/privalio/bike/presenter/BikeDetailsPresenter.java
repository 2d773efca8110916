/*
 * Drives the bike details screen for the bike selected in the app store. attachView subscribes
 * through DetailsStateObservable, and newState reacts to each distinct dashboard state. It tracks
 * changes of the selected bike while features load, forwards errors, and on load shows the
 * selected dealer, new feature sets, connectivity and insurance product status, and the bike state
 * model. Bluetooth level updates are a separate RxJava stream started by checkBluetooth once the
 * loaded features report Bluetooth. refresh, stopScanAndRefresh and syncBike hand the current bike
 * to BleConnectionManager and start a device search.
 */
package com.privalio.bike.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ble2.BleConnectionManager;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.ctkit.sdk.data.Insurance;
import com.privalio.features.BikeDashboardFeature;
import com.privalio.features.FeatureManager;
import com.privalio.registration.enums.ProductType;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.ReloadBikesEvent;
import com.privalio.state2.BikeScreenState;
import com.privalio.state2.DealerListState;
import com.privalio.bikes.presenter.contract.BikeDetailsView;

import io.reactivex.Observable;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import org.rekotlin.StoreSubscriber;

public final class BikeDetailsPresenter extends MvpPresenter<BikeDetailsView> implements StoreSubscriber<BikeScreenState> {
	/**
	 * The bike shown on the screen. It is set from the store's selection at construction and
	 * replaced when the selection changes while features are loading.
	 */
	private Bike bike;
	/**
	 * The last feature set shown; newState compares against it so the view is updated only when
	 * the features change.
	 */
	private BikeFeatures features;
	/**
	 * The store selection captured on the most recent loading state, compared with bike to detect
	 * a switch.
	 */
	private Bike latestBike;

	public BikeDetailsPresenter() {
		loadBike();
	}

	/**
	 * Subscribes on the io scheduler and observes on the Android main thread so the consumer's
	 * view calls run on the UI thread. Every call adds a new subscription, and its disposable goes
	 * into the manager's collection rather than this presenter, so disposing it is left to the
	 * owner of that collection.
	 */
	private final void subscribeToBluetoothLevel() {
		BleConnectionManager manager = BleConnectionManager.INSTANCE;
		Observable<Integer> levels = manager.observeBatteryLevel().subscribeOn(Schedulers.io());
		if (levels != null) {
			Observable observed = levels.observeOn(AndroidSchedulers.mainThread());
			if (observed != null) {
				Disposable disposable = observed.subscribe(new Consumer<Integer>() {
					@Override
					public final void accept(Integer level) {
						BikeDetailsView bikeDetailsView = (BikeDetailsView) BikeDetailsPresenter.this.view;
						if (bikeDetailsView != null) {
							bikeDetailsView.showBikeId(level);
						}
					}
				}, ErrorLogConsumer.instance);
				if (disposable != null) {
					manager.getDisposables().add(disposable);
				}
			}
		}
	}

	private final void notifyFeatures() {
		BikeFeatures bikeFeatures = this.features;
		if (bikeFeatures != null) {
			BikeDetailsView bikeDetailsView = (BikeDetailsView) this.view;
			if (bikeDetailsView != null) {
				bikeDetailsView.showFeatures(bikeFeatures);
			}
		}
	}

	/**
	 * Finds the first CONNECTIVITY product in the subscription state. Refreshing is turned off
	 * only when that product exists and its active flag is explicitly false. A missing product or
	 * a null active flag turns refreshing on.
	 */
	private final void updateConnectivity() {
		CTProductTypeModel cTProductTypeModel = null;
		Iterator<CTProductTypeModel> it = ((AppState) AppStore.getAppStore().getState()).getBikeSubscriptionState().getProductTypes().iterator();
		while (true) {
			if (!it.hasNext()) {
				break;
			}
			CTProductTypeModel next = it.next();
			if (next.getProductType() == ProductType.CONNECTIVITY) {
				cTProductTypeModel = next;
				break;
			}
		}
		if (Intrinsics.areEqual(cTProductTypeModel != null ? cTProductTypeModel.getActive() : null, (Object) Boolean.FALSE)) {
			BikeDetailsView bikeDetailsView = (BikeDetailsView) this.view;
			if (bikeDetailsView != null) {
				bikeDetailsView.setRefreshing(false);
				return;
			}
			return;
		}
		BikeDetailsView bikeDetailsView2 = (BikeDetailsView) this.view;
		if (bikeDetailsView2 != null) {
			bikeDetailsView2.setRefreshing(true);
		}
	}

	/**
	 * Returns early and leaves the view untouched when the dashboard feature flags switch
	 * insurance off or the loaded features are marked uninsurable. Otherwise the first INSURANCE
	 * product decides. If it is not explicitly inactive and has an insurance provider, that
	 * provider goes to showDealerError; in every other case showDealerError receives null.
	 */
	private final void updateInsurance() {
		FeatureManager instance = FeatureManager.getInstance();
		// A null FeatureManager or dashboard feature does not stop the check; only an explicit
		// false insurance flag does.
		if (instance != null) {
			BikeDashboardFeature bikeDashboard = instance.getBikeDashboard();
			if (bikeDashboard != null && !bikeDashboard.getInsurance()) {
				return;
			}
		}
		BikeFeatures bikeFeatures = ((AppState) AppStore.getAppStore().getState()).getBikeFeaturesState().getBikeFeatures();
		// Only a true uninsurable flag stops here; null features or a null flag continue.
		if (Intrinsics.areEqual(bikeFeatures != null ? bikeFeatures.getUninsurable() : null, (Object) Boolean.TRUE)) {
			return;
		}
		CTProductTypeModel cTProductTypeModel = null;
		Iterator<CTProductTypeModel> it = ((AppState) AppStore.getAppStore().getState()).getBikeSubscriptionState().getProductTypes().iterator();
		while (true) {
			if (!it.hasNext()) {
				break;
			}
			CTProductTypeModel next = it.next();
			if (next.getProductType() == ProductType.INSURANCE) {
				cTProductTypeModel = next;
				break;
			}
		}
		if (!Intrinsics.areEqual(cTProductTypeModel != null ? cTProductTypeModel.getActive() : null, (Object) Boolean.FALSE)) {
			Insurance insurance;
			String provider;
			if (cTProductTypeModel != null && (insurance = cTProductTypeModel.getInsurance()) != null) {
				provider = insurance.getProvider();
			} else {
				provider = null;
			}
			if (provider != null) {
				BikeDetailsView bikeDetailsView = (BikeDetailsView) this.view;
				if (bikeDetailsView != null) {
					// cTProductTypeModel is non-null here because provider could only be set from
					// it.
					Insurance insurance2 = cTProductTypeModel.getInsurance();
					bikeDetailsView.showDealerError(insurance2 != null ? insurance2.getProvider() : null);
				}
				return;
			}
		}
		BikeDetailsView bikeDetailsView2 = (BikeDetailsView) this.view;
		if (bikeDetailsView2 != null) {
			bikeDetailsView2.showDealerError(null);
		}
	}

	/**
	 * The previous bike is kept when nothing is selected, so this method never clears bike.
	 */
	private final void loadBike() {
		Bike selectedBike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
		if (selectedBike != null) {
			this.bike = selectedBike;
		}
	}

	private void subscribeToAppState() {
		AppStore.getAppStore().subscribe(this, DetailsStateObservable.instance);
	}

	@Override
	public void detach() {
		AppStore.getAppStore().unsubscribe(this);
		super.detach();
	}

	@Override
	protected void onViewAttached() {
		Bike currentBike = this.bike;
		if (currentBike != null) {
			// A bike without a dealer id clears the dealer section with loadDealer(null) before
			// the bike itself is shown.
			if (!(currentBike.getDealerId() != null)) {
				BikeDetailsView bikeDetailsView = (BikeDetailsView) this.view;
				if (bikeDetailsView != null) {
					bikeDetailsView.loadDealer(null);
				}
			}
			BikeDetailsView bikeDetailsView2 = (BikeDetailsView) this.view;
			if (bikeDetailsView2 != null) {
				bikeDetailsView2.showBike(currentBike);
			}
		}
	}

	@Override
	public void newState(BikeScreenState bikeScreenState) {
		Intrinsics.checkNotNullParameter(bikeScreenState, "state");
		// While features load, only the bike selection is checked, and nothing is tracked while
		// bike is null. For example, if bike has id 7 and the selection has id 9, bike becomes the
		// id 9 bike; if the selection is null, bike becomes null and loadBike leaves it null.
		if (bikeScreenState.getBikeFeaturesState().isLoading()) {
			this.latestBike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
			Bike currentBike = this.bike;
			if (currentBike != null) {
				int id = currentBike.getId();
				Bike latest = this.latestBike;
				if (latest == null || id != latest.getId()) {
					this.bike = this.latestBike;
					loadBike();
					return;
				}
				return;
			}
			return;
		}
		// Feature errors go to the view and skip the dealer, feature and bike state updates for
		// this state.
		Throwable error = bikeScreenState.getBikeFeaturesState().getError();
		if (error != null) {
			BikeDetailsView bikeDetailsView = (BikeDetailsView) this.view;
			if (bikeDetailsView != null) {
				bikeDetailsView.onError(error);
			}
		} else {
			// A loaded dealer list is forwarded even when the features are not loaded yet.
			if (bikeScreenState.getDealerListState().getLoaded()) {
				DealerListState dealerListState = bikeScreenState.getDealerListState();
				BikeDetailsView bikeDetailsView2 = (BikeDetailsView) this.view;
				if (bikeDetailsView2 != null) {
					bikeDetailsView2.loadDealer(dealerListState.getSelectedDealer());
				}
			}
			if (bikeScreenState.getBikeFeaturesState().isLoaded()) {
				BikeFeatures loadedFeatures = bikeScreenState.getBikeFeaturesState().getBikeFeatures();
				// Only a different feature set triggers the updates below, so repeated states with
				// equal features do not redraw them or re-run the connectivity and insurance
				// checks.
				if (loadedFeatures != null && (!Intrinsics.areEqual(this.features, loadedFeatures) || this.features == null)) {
					this.features = loadedFeatures;
					notifyFeatures();
					updateConnectivity();
					updateInsurance();
					BikeDetailsView bikeDetailsView3 = (BikeDetailsView) this.view;
					if (bikeDetailsView3 != null) {
						bikeDetailsView3.updateFeatures(loadedFeatures);
					}
					// showLoading runs only when both the bluetooth and nonConnected flags are
					// true; a null flag counts as false.
					if (Intrinsics.areEqual((Object) loadedFeatures.getBluetooth(), (Object) Boolean.TRUE) && Intrinsics.areEqual((Object) loadedFeatures.getNonConnected(), (Object) Boolean.TRUE)) {
						BikeDetailsView loadingView = (BikeDetailsView) this.view;
						if (loadingView != null) {
							loadingView.showLoading();
						}
					}
				}
				// The bike state model is shown on every loaded state, even when the features did
				// not change.
				CTBikeStateModel model = bikeScreenState.getBikeState().getStateModel();
				if (model != null) {
					BikeDetailsView bikeDetailsView4 = (BikeDetailsView) this.view;
					if (bikeDetailsView4 != null) {
						bikeDetailsView4.showBikeState(model);
					}
				}
			}
		}
	}

	public void attachView(BikeDetailsView bikeDetailsView) {
		Intrinsics.checkNotNullParameter(bikeDetailsView, "view");
		super.attachView(bikeDetailsView);
		// Subscribing after super.attachView means any state delivered to newState already finds
		// the view set.
		subscribeToAppState();
	}

	/**
	 * Starts the Bluetooth level stream only when the last loaded features have bluetooth set to
	 * true, so before features load this does nothing. Each call adds another subscription.
	 */
	public final void checkBluetooth() {
		BikeFeatures bikeFeatures = this.features;
		if (Intrinsics.areEqual(bikeFeatures != null ? bikeFeatures.getBluetooth() : null, (Object) Boolean.TRUE)) {
			subscribeToBluetoothLevel();
		}
	}

	public final Bike getBike() {
		return this.bike;
	}

	public final void refresh() {
		syncBike();
	}

	public final void sendRefreshRequest() {
		AppStore.getAppStore().dispatch(new ReloadBikesEvent());
	}

	/**
	 * Disconnects first, then runs the same activation and device search as refresh.
	 */
	public final void stopScanAndRefresh() {
		BleConnectionManager.INSTANCE.disconnect();
		refresh();
	}

	/**
	 * Passes the current bike to activateBike before searching. That bike may be null if nothing
	 * was selected at construction or the selection was later cleared.
	 */
	public final void syncBike() {
		BleConnectionManager manager = BleConnectionManager.INSTANCE;
		manager.activateBike(this.bike);
		manager.searchDevices();
	}
}
