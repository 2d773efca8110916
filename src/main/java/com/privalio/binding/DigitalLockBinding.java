/*
 * Abstract data-binding holder for the fragment_digital_lock layout. It exposes three included
 * layouts (lock status card, bike image holder and action sheet) together with a lock button, a
 * content layout and a progress bar. A subclass implements setters for the bike, title, locked and
 * busy flags and an EcuLockView view model. Instances come from inflate, which passes either the
 * default or a caller-supplied binding component to inflateInternal with the layout id.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.view.EcuLockView;

public abstract class DigitalLockBinding extends ViewDataBinding {

	/**
	 * lockStatusLayout, bikeInfoLayout and actionLayout are bindings of included layouts, each
	 * with its own views and variables.
	 */
	public final InfoCardBinding lockStatusLayout;

	public final LayoutLockImageHolderBinding bikeInfoLayout;

	public final AppCompatButton lockButton;

	public final ActionSheetBinding actionLayout;

	public final ConstraintLayout contentLayout;

	public final ContentLoadingProgressBar progressBar;
	/**
	 * These hold layout-variable values for the implementing subclass.
	 */
	protected boolean locked;
	protected boolean busy;
	protected EcuLockView viewModel;
	protected String title;

	/**
	 * titleTextView is accepted but not kept as a field; title text is supplied through setTitle.
	 */
	protected DigitalLockBinding(Object bindingComponent, View root, int localFieldCount
		, InfoCardBinding lockStatusLayout, AppCompatTextView titleTextView
		, LayoutLockImageHolderBinding bikeInfoLayout, AppCompatButton lockButton
		, ActionSheetBinding actionLayout, ConstraintLayout contentLayout
		, ContentLoadingProgressBar progressBar
		) {
		// localFieldCount is the number of observable fields the subclass tracks.
		super(bindingComponent, root, localFieldCount);
		this.lockStatusLayout = lockStatusLayout;
		this.bikeInfoLayout = bikeInfoLayout;
		this.lockButton = lockButton;
		this.actionLayout = actionLayout;
		this.contentLayout = contentLayout;
		this.progressBar = progressBar;
	}

	public abstract void setBike(Bike bike);

	public abstract void setTitle(String title);

	public abstract void setLocked(boolean locked);

	public abstract void setBusy(boolean busy);

	public abstract void setViewModel(EcuLockView viewModel);

	public static DigitalLockBinding inflate(LayoutInflater inflater, ViewGroup root
			, boolean attachToRoot) {
		// Supplies DataBindingUtil's default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static DigitalLockBinding inflate(LayoutInflater inflater, ViewGroup root
			, boolean attachToRoot, Object bindingComponent) {
		// Inflates fragment_digital_lock and returns its binding typed as DigitalLockBinding.
		return inflateInternal(inflater, R.layout.fragment_digital_lock

		, root, attachToRoot, bindingComponent);
	}


}
