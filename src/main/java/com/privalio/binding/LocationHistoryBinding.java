/*
 * Abstract data-binding holder for the fragment_location_history layout. It keeps references to a
 * map icon, an address text, a Mapbox MapView and its container frame. A subclass implements
 * setters for a loading flag and a FilterView view model. Instances come from inflate, which
 * passes the default or a given binding component on to inflateInternal with the layout id.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.d.l.filter.view.FilterView;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class LocationHistoryBinding extends ViewDataBinding {

	public final AppCompatImageView mapIcon;

	public final AppCompatTextView addressTextView;

	public final MapView mapView;

	public final FrameLayout mapContainer;
	/**
	 * These hold layout-variable values for the implementing subclass.
	 */
	protected boolean loading;
	protected FilterView viewModel;

	/**
	 * Eight views are passed in, but only mapIcon, addressTextView, mapView and mapContainer are
	 * stored.
	 */
	protected LocationHistoryBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatImageView mapIcon, AppCompatTextView addressTextView
		, FrameLayout mapController, ConstraintLayout clUserTouchHolder
		, View view4, MapView mapView, FrameLayout mapContainer
		, AppCompatTextView proceedChooseTextView
		) {
		// localFieldCount is the number of observable fields the subclass tracks.
		super(bindingComponent, root, localFieldCount);
		this.mapIcon = mapIcon;
		this.addressTextView = addressTextView;
		this.mapView = mapView;
		this.mapContainer = mapContainer;
	}

	public abstract void setLoading(boolean loading);

	public abstract void setViewModel(FilterView viewModel);

	public static LocationHistoryBinding inflate(LayoutInflater inflater, ViewGroup root
			, boolean attachToRoot) {
		// Uses the default binding component from DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static LocationHistoryBinding inflate(LayoutInflater inflater, ViewGroup root
			, boolean attachToRoot, Object bindingComponent) {
		// Inflates fragment_location_history and returns it typed as LocationHistoryBinding.
		return inflateInternal(inflater, R.layout.fragment_location_history

		, root, attachToRoot, bindingComponent);
	}


}
