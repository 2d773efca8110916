/*
 * Abstract base binding for the registration frame layout. It holds the two included bindings,
 * keeps the loading value for a subclass to apply, and offers static inflate helpers for that
 * layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Frame for the registration flow: a progress bar include plus a failure view.
 */
public abstract class FragmentRegisterFrameOnlyBinding extends ViewDataBinding {
    /**
     * Final fields are set once by the constructor from the slots the subclass maps.
     */
    public final ProgressBarsBinding progressBars;
    public final TheftInfoBinding theftInfo;
    protected boolean loading;

    /**
     * The processFailure include is stored under the name theftInfo.
     */
    protected FragmentRegisterFrameOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ProgressBarsBinding progressBars, TheftInfoBinding processFailure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBars = progressBars;
        this.theftInfo = processFailure;
    }

    /**
     * A primitive boolean, so loading defaults to false until set.
     */
    public abstract void setLoading(boolean loading);

    /**
     * Passes DataBindingUtil's default component, so it behaves like the four-argument form.
     */
    public static FragmentRegisterFrameOnlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterFrameOnlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result is inferred as this type, so the layout id must belong to a layout whose
        // binding extends this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_frame_only, root, attachToRoot, component);
    }

}
