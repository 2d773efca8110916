/*
 * Lists the user's bikes and switches the active one. The presenter, built in onCreate, is
 * attached in onViewCreated. It pushes the bike list into showBikes and the selected bike into
 * showSelectedBike, which builds the adapter over this fragment's own bikes list. A tapped card
 * reaches onBikeSelected, which checks server reachability, drops the Bluetooth connection and
 * lets the presenter dispatch the new selection. onBikeSwitched then opens the dashboard. A
 * one-shot layout listener records the measured height of the list holder.
 */
package com.privalio.bikeswitch.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.activity.navigation.Navigator;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.bikeswitch.adapter.BikeSwitchAdapter;
import com.privalio.bikeswitch.contract.BikeSelectionListener;
import com.privalio.bikeswitch.contract.BikeSwitchView;
import com.privalio.bikeswitch.presenter.BikeSwitchPresenter;
import com.privalio.binding.BikeSwitchFragmentBinding;
import com.privalio.ble2.BleConnectionManager;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.level.LevelUtil;
import com.privalio.util.AppUtils;
import com.privalio.util.permission.ServerReachabilityTask;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BikeSwitchFragment extends BaseFragment<Object> implements BikeSwitchView, BikeSelectionListener {
	/**
	 * Holds no state; it only offers newInstance.
	 */
	public static final Companion Companion = new Companion(null);
	private BikeSwitchFragmentBinding binding;
	private BikeSwitchAdapter adapter;
	/**
	 * The adapter holds this same list object, so showBikes refills it in place instead of
	 * replacing it.
	 */
	private ArrayList<Bike> bikes = new ArrayList<>();
	private int listHeight;
	private BikeSwitchPresenter presenter;
	private Bike selectedBike;

	// Lets the layout listener store the measured height of the list holder.
	public static final void setListHeight(BikeSwitchFragment fragment, int listHeight) {
		fragment.listHeight = listHeight;
	}

	@Override
	public void showBikes(ArrayList<Bike> bikes) {
		Intrinsics.checkNotNullParameter(bikes, "bikes");
		// Clearing and refilling keeps the list shared with the adapter. When no adapter exists
		// yet, the data is stored and no notify happens.
		this.bikes.clear();
		this.bikes.addAll(bikes);
		BikeSwitchAdapter bikeSwitchAdapter = this.adapter;
		if (bikeSwitchAdapter != null) {
			bikeSwitchAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBikeSwitched() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			Navigator navigator = Navigator.INSTANCE;
			Intrinsics.checkNotNullExpressionValue(activity, "it");
			// Navigation happens only while the fragment has an activity; a detached fragment
			// ignores the switch.
			navigator.openDashboard(activity, null, null);
		}
	}

	@Override
	public void showSelectedBike(Bike selectedBike) {
		Intrinsics.checkNotNullParameter(selectedBike, "bike");
		this.selectedBike = selectedBike;
		// A new adapter is built on each call because the selected id is fixed into it and its
		// holders. The list shows it only if it is built before setAdapter runs in onViewCreated.
		this.adapter = new BikeSwitchAdapter(this.bikes, this, selectedBike.getId());
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Created once per fragment instance, so it outlives view recreation; onDestroyView only
		// detaches it.
		this.presenter = new BikeSwitchPresenter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		BikeSwitchFragmentBinding bikeSwitchFragmentBinding = BikeSwitchFragmentBinding.inflate(inflater, viewGroup, false);
		this.binding = bikeSwitchFragmentBinding;
		if (bikeSwitchFragmentBinding != null) {
			View root = bikeSwitchFragmentBinding.getRoot();
			if (root != null) {
				LevelUtil.Companion companion = LevelUtil.Companion;
				Intrinsics.checkNotNullExpressionValue(root, "it");
				// The trailing nulls and false are the defaults of setupLevel.
				companion.setupLevel(root, requireActivity(), R.id.bikeSwitchTextView, null, false, null);
			}
		}
		BikeSwitchFragmentBinding bikeSwitchFragmentBinding2 = this.binding;
		return bikeSwitchFragmentBinding2 != null ? bikeSwitchFragmentBinding2.getRoot() : null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BikeSwitchPresenter bikeSwitchPresenter = this.presenter;
		if (bikeSwitchPresenter != null) {
			// Detaching stops presenter calls into a view whose layout has been torn down.
			bikeSwitchPresenter.detach();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		initializeView();
		BikeSwitchFragmentBinding bikeSwitchFragmentBinding = this.binding;
		if (bikeSwitchFragmentBinding != null) {
			bikeSwitchFragmentBinding.setViewModel(this);
			BikeSwitchPresenter bikeSwitchPresenter = this.presenter;
			if (bikeSwitchPresenter != null) {
				// Attaching comes before setAdapter, so an adapter built through showSelectedBike
				// in between is the one set on the list. With no selected bike, this.adapter stays
				// null and the list shows nothing.
				bikeSwitchPresenter.attachView(this);
			}
			RecyclerView recyclerView = bikeSwitchFragmentBinding.recyclerView;
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
			recyclerView.setAdapter(this.adapter);
			View root2 = bikeSwitchFragmentBinding.getRoot();
			Intrinsics.checkNotNullExpressionValue(root2, "root");
			ViewTreeObserver viewTreeObserver = root2.getViewTreeObserver();
			if (viewTreeObserver != null) {
				// The listener removes itself after its first call, so the height is recorded once
				// per created view.
				viewTreeObserver.addOnGlobalLayoutListener(new BikeSwitchLayoutListener(bikeSwitchFragmentBinding, this));
			}
		}
	}

	@Override
	public void onBikeSelected(Bike selectedBike) {
		Intrinsics.checkNotNullParameter(selectedBike, "bike");
		new ServerReachabilityTask(new ServerReachabilityTask.ResultConsumer() {
			@Override
			public void onResult(Boolean b) {
				// Only a true result proceeds. False or null counts as unreachable and shows the
				// no-internet notice instead of switching.
				if (!Intrinsics.areEqual(b, Boolean.valueOf(true))) {
					FragmentActivity activity = BikeSwitchFragment.this.getActivity();
					if (activity != null) {
						AppUtils.INSTANCE.openNoInternetFloatr(activity);
					}
					return;
				}
				int id = selectedBike.getId();
				Bike currentBike = BikeSwitchFragment.this.selectedBike;
				// Tapping the bike that is already selected does nothing, so the connection is not
				// dropped when nothing changes.
				if (currentBike != null && id == currentBike.getId()) {
					return;
				}
				// The current Bluetooth connection is dropped before the presenter commits the new
				// bike.
				BleConnectionManager.INSTANCE.disconnect();
				BikeSwitchPresenter presenter = BikeSwitchFragment.this.presenter;
				if (presenter != null) {
					presenter.selectBike(selectedBike);
				}
			}
		});
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			// Kotlin-style marker constructor used only to create the static Companion field.
			this();
		}

		public final BikeSwitchFragment newInstance() {
			return new BikeSwitchFragment();
		}
	}
}
