/*
 * Abstract data-binding holder for the fragment_activity_center_webview layout. It keeps
 * references to a progress bar, a button container with two buttons, and a web view, and declares
 * setters for three layout variables that a concrete subclass implements. Callers get an instance
 * through inflate. The three-argument form passes the default binding component to the
 * four-argument form, which hands the layout id to ViewDataBinding.inflateInternal.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.customviews.CompatWebView;
import com.privalio.feed.view.ContentView;

public abstract class ActivityCenterWebviewBinding extends ViewDataBinding {

	public final ContentLoadingProgressBar progressBar;

	public final LinearLayoutCompat buttonContainer;

	public final AppCompatButton leftButton;

	public final AppCompatButton rightButton;

	public final CompatWebView webView;
	/**
	 * These hold the layout-variable values behind the abstract setters, for the implementing
	 * subclass to read.
	 */
	protected boolean showProgress;
	protected boolean showWebView;
	protected ContentView viewModel;

	/**
	 * The views arrive already located by the subclass; clButtons is accepted, but only five views
	 * are kept as public fields.
	 */
	protected ActivityCenterWebviewBinding(Object bindingComponent, View root, int localFieldCount
		, ContentLoadingProgressBar progressBar, LinearLayoutCompat buttonContainer
		, AppCompatButton leftButton, AppCompatButton rightButton
		, ConstraintLayout clButtons, CompatWebView webView
		) {
		// localFieldCount tells ViewDataBinding how many observable local fields the subclass
		// tracks.
		super(bindingComponent, root, localFieldCount);
		this.progressBar = progressBar;
		this.buttonContainer = buttonContainer;
		this.leftButton = leftButton;
		this.rightButton = rightButton;
		this.webView = webView;
	}

	public abstract void setShowProgress(boolean showProgress);

	public abstract void setShowWebView(boolean showWebView);

	public abstract void setViewModel(ContentView viewModel);

	public static ActivityCenterWebviewBinding inflate(LayoutInflater inflater, ViewGroup root
			, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This overload lets the caller supply a binding component; inflateInternal inflates the
	 * layout and returns the binding typed as this class.
	 */
	@Deprecated
	public static ActivityCenterWebviewBinding inflate(LayoutInflater inflater, ViewGroup root
			, boolean attachToRoot, Object bindingComponent) {
		return inflateInternal(inflater, R.layout.fragment_activity_center_webview

		, root, attachToRoot, bindingComponent);
	}


}
