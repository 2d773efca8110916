/*
 * Abstract data-binding base whose constructor accepts a binding component, a root view, a local
 * field count and fourteen layout and text views, and hands only the component, root and field
 * count to ViewDataBinding.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
    
    protected BaseDataBinding(Object _bindingComponent, View root, int localFieldCount
        , LinearLayout adsInfoBlock
        , TextView passValue
        , TextView startVal
        , TextView endVal
        , LinearLayout iconWrapper
        , LinearLayout statusesContainer
        , TextView pairCodeTextView
        , TextView topSpace
        , LinearLayout runCodeLayout
        , LinearLayout boldContainer
        , TextView circleText
        , TextView outerCircle
        , TextView pairCodeProgress
        , TextView adsProgress) {
        // localFieldCount tells ViewDataBinding how many observable local fields to track.
        super(_bindingComponent, root, localFieldCount);
    }

}
