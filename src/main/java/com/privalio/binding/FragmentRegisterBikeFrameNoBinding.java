/*
 * Declares the views and variables of the bike frame number registration layout and leaves the
 * setters for the frame source and the loading flag to a subclass. The form holds an edit text for
 * the frame number and a submit button inside formLayout and containerLayout, along with two
 * included layouts held as bindings. Inflation goes through
 * R.layout.fragment_register_bike_frame_no.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.PermissionView;

public abstract class FragmentRegisterBikeFrameNoBinding extends ViewDataBinding {

    /**
     * The subclass setter stores this value, and it stays null until then.
     */
    @Nullable
    protected PermissionView mBikeFrame;
    /**
     * Defaults to false until setLoading is called.
     */
    protected boolean mLoading;

    public abstract void setBikeFrame(@Nullable PermissionView BikeFrame);

    public abstract void setLoading(boolean Loading);

    // Inner Bound Views
    @NonNull
    public final ProgressBarsBinding toolbarLayout;
    @NonNull
    public final TheftInfoBinding frameNoProgressLayout;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final AppCompatEditText frameNoInput;
    @NonNull
    public final LinearLayoutCompat formLayout;

    protected FragmentRegisterBikeFrameNoBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount
            , ProgressBarsBinding toolbarLayout
            , TheftInfoBinding frameNoProgressLayout
            , AppCompatButton submitButton
            , FrameLayout containerLayout
            , ScrollView nestedScrollView
            , AppCompatEditText frameNoInput
            , LinearLayoutCompat formLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.frameNoProgressLayout = frameNoProgressLayout;
        this.submitButton = submitButton;
        this.containerLayout = containerLayout;
        this.frameNoInput = frameNoInput;
        this.formLayout = formLayout;
    }
    @NonNull
    public static FragmentRegisterBikeFrameNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegisterBikeFrameNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id here must belong to a data binding layout whose generated class is this
        // type, because the result is returned as one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_bike_frame_no, root, attachToRoot, bindingComponent);
    }

}
