/*
 * Binds the troubleshooting screen, inflated from fragment_troubleshooting, to a
 * TroubleshootingView model and exposes its two action buttons. Callers inflate it through a
 * static method and then set the model.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.troubleshooting.view.TroubleshootingView;

public abstract class TroubleshootingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    // variables
    protected TroubleshootingView mViewModel;

    /**
     * Ten views arrive from the layout, but only the two buttons are stored.
     */
    protected TroubleshootingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FrameLayout buttonNextCard, AppCompatButton buttonNextMb,
                                     NestedScrollView layoutContentNsv, LinearLayoutCompat layoutContentTableLl,
                                     FrameLayout mapContainer, ConstraintLayout mapContainerCard,
                                     FrameLayout progressMerge, AppCompatButton secondaryButton,
                                     FrameLayout toolbarMerge, AppCompatTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // The layout's buttonNextMb view is exposed under the name primaryButton; code looking for
        // buttonNextMb on this binding must use primaryButton.
        this.primaryButton = buttonNextMb;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static TroubleshootingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers pass only the inflater, parent and attach
        // flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TroubleshootingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root during inflation; the returned
        // binding still refers to the new layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_troubleshooting, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable TroubleshootingView viewModel);
}
