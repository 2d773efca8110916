/*
 * Inflates fragment_ride_loading and exposes only its title text view to callers. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, which builds the concrete binding for the
 * layout id; the shorter overload supplies DataBindingUtil's default component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.axa.R;

/**
 * Ride loading binding that exposes only the title text view.
 */
public abstract class FragmentRideLoadingBinding extends ViewDataBinding {

    /**
     * Receives the fourth view argument, which FragmentRideLoadingBindingImpl fills from slot 2,
     * the rideLoadingTitle view.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * The animation, container, message and subtitle arguments keep the layout's view order but
     * are not kept, so only title is reachable.
     */
    protected FragmentRideLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView animation
            , ConstraintLayout container
            , AppCompatTextView message
            , AppCompatTextView title
            , AppCompatTextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    @NonNull
    public static FragmentRideLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was set as the process-wide default, which is null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets callers pass their own binding component; a null component is handed to inflateInternal
     * as is.
     */
    @NonNull
    @Deprecated
    public static FragmentRideLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        // The cast holds only while fragment_ride_loading is bound to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ride_loading, root, attachToRoot, bindingComponent);
    }
}
