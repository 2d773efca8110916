/*
 * Exposes three custom progress bars and their container from a loading layout, with a loading
 * flag whose setter a subclass implements to drive them. The four view fields are assigned once in
 * the constructor.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CntProgressBar;

public abstract class ProgressBarsBinding extends ViewDataBinding {
    @NonNull
    public final CntProgressBar firstProgress;
    @NonNull
    public final CntProgressBar secondProgress;
    @NonNull
    public final CntProgressBar thirdProgress;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    /**
     * Last value given to setLoading, read by the implementing subclass while binding.
     */
    protected boolean mLoading;
    protected ProgressBarsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , CntProgressBar firstProgress
        , CntProgressBar secondProgress
        , android.widget.ProgressBar progressBarOne
        , CntProgressBar thirdProgress
        , androidx.appcompat.widget.LinearLayoutCompat container
        , android.widget.ProgressBar progressBarTwo
        , android.widget.ProgressBar progressBarThree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;
        this.container = container;
    }
    public abstract void setLoading(boolean Loading);
}
