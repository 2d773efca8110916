/*
 * Declares the view fields, the variables and the static inflate entry points of the
 * fragment_activity_center binding. The three-argument inflate uses the default
 * DataBindingComponent and hands off to the four-argument form. That form asks
 * ViewDataBinding.inflateInternal for the concrete binding of the layout id and returns it typed
 * as this class. The view fields are filled once by the constructor; the two variables change only
 * through setLoading and setViewModel.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.feed.view.ActivityView;

/**
 * Base binding for fragment_activity_center. Subclasses implement the setters and bind mLoading
 * and mViewModel.
 */
public abstract class FragmentActivityCenterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBarBinding toolbar;
    @NonNull
    public final ConstraintLayout container;
    /**
     * toolbar and header are typed as ProgressBarBinding and ConstraintBinding rather than as
     * views.
     */
    @NonNull
    public final ConstraintBinding header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView itemRecyclerView;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final NestedScrollView scrollView;
    // variables
    protected boolean mIsLoading;
    /**
     * mViewModel stays null until setViewModel is called, and mIsLoading starts false.
     */
    protected ActivityView mViewModel;

    /**
     * The view arguments must come in layout slot order. Each of them is stored as a public field.
     */
    protected FragmentActivityCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ProgressBarBinding toolbar, ConstraintLayout container, ConstraintBinding header,
                                    RecyclerView recyclerView, AppCompatTextView titleText, RecyclerView itemRecyclerView,
                                    AppCompatTextView emptyText, NestedScrollView scrollView) {
        // _localFieldCount goes unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.header = header;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.itemRecyclerView = itemRecyclerView;
        this.emptyText = emptyText;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentActivityCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component held by DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic in its return type, so the result is cast to this class.
        // fragment_activity_center must therefore bind to a subclass of it, or a
        // ClassCastException follows.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activity_center, root, attachToRoot, component);
    }

    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(@Nullable ActivityView viewModel);
}
