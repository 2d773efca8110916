/*
 * Abstract base for a card that shows one information string, with static inflate helpers. The
 * short inflate overload fills in the default binding component and delegates to the deprecated
 * overload. That overload inflates layout_information_text through ViewDataBinding.inflateInternal
 * and returns the resulting binding.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Card showing one information string that is set through setInformation.
 */
public abstract class LayoutInformationTextBinding extends ViewDataBinding {
    public final CardView cardView;
    protected String information;

    public abstract void setInformation(String information);

    /**
     * Only the card is stored here; the text view is left to the subclass.
     */
    protected LayoutInformationTextBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView2) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView2;
    }

    /**
     * attachToRoot is passed through, so the inflated view is added to root only when it is true.
     */
    public static LayoutInformationTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutInformationTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes layout_information_text generates this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_information_text, root, attachToRoot, bindingComponent);
    }
}
