/*
 * Abstract data-binding holder for the fragment_bluetooth_search_success layout, exposing a title,
 * a status text, an action button and the binding of an included dialog-buttons layout. A concrete
 * subclass implements the setters for two text variables and a BikeLookupView view model.
 * Instances come from inflate, whose short form supplies the default binding component before
 * delegating to inflateInternal with the layout id.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.BikeLookupView;

public abstract class BluetoothSearchSuccessBinding extends ViewDataBinding {

	public final AppCompatTextView titleTextView;

	/**
	 * This is a nested binding for an included layout, so the views inside it are reached through
	 * this object rather than directly.
	 */
	public final DialogButtonsBinding resultLayout;

	public final AppCompatButton actionButton;

	public final AppCompatTextView statusTextView;
	protected String firstText;
	protected String secondText;
	protected BikeLookupView viewModel;

	/**
	 * Twelve views are passed in, but only four are stored; the rest, such as cardView and the
	 * first and second text views, are only part of the construction signature.
	 */
	protected BluetoothSearchSuccessBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatTextView titleTextView, AppCompatTextView textView4
		, CardView cardView, AppCompatTextView textView5, View view3
		, DialogButtonsBinding resultLayout, AppCompatTextView secondTextView
		, AppCompatTextView firstTextView, AppCompatButton actionButton
		, View view2, AppCompatTextView statusTextView, AppCompatTextView imageView3
		) {
		// localFieldCount is the number of observable fields the subclass watches.
		super(bindingComponent, root, localFieldCount);
		this.titleTextView = titleTextView;
		this.resultLayout = resultLayout;
		this.actionButton = actionButton;
		this.statusTextView = statusTextView;
	}

	public abstract void setFirstText(String firstText);

	public abstract void setSecondText(String secondText);

	public abstract void setViewModel(BikeLookupView viewModel);

	/**
	 * Uses the process-wide default binding component from DataBindingUtil.
	 */
	public static BluetoothSearchSuccessBinding inflate(LayoutInflater inflater, ViewGroup root
			, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * inflateInternal inflates fragment_bluetooth_search_success under root, attaching only when
	 * attachToRoot is true.
	 */
	@Deprecated
	public static BluetoothSearchSuccessBinding inflate(LayoutInflater inflater, ViewGroup root
			, boolean attachToRoot, Object bindingComponent) {
		return inflateInternal(inflater, R.layout.fragment_bluetooth_search_success

		, root, attachToRoot, bindingComponent);
	}


}
