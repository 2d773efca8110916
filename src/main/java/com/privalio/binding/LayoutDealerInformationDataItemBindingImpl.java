/*
 * Binds two strings to an address label and a city label and makes the city label clickable. Each
 * setter stores its value, sets its dirty bit under the object lock, notifies observers and
 * requests a rebind. executeBindings then takes and clears the bits and updates only the labels
 * whose mask matches. A tap on the city label goes through the ClickListener built with id 1 to
 * onItemClick, which forwards the current texts to the model when one is set.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Two-label row whose second label, when tapped, passes both texts to the model's showAddress.
 */
public class LayoutDealerInformationDataItemBindingImpl extends com.privalio.binding.LayoutDealerInformationDataItemBinding implements com.privalio.listener.ClickListener.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // A null map means every bound view is found through its tag, in slots 0 to 2.
        viewsWithIds = null;
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings fills a three-element array that the private constructor unpacks: slot 0 becomes
     * the root layout, slot 1 the address label and slot 2 the city label.
     */
    public LayoutDealerInformationDataItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LayoutDealerInformationDataItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags that mapBindings matched on are cleared, and setRootTag then ties the root view
        // to this binding.
        this.addressLabel.setTag(null);
        this.cityLabel.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback4 = new com.privalio.listener.ClickListener(this, 1);
        // invalidateAll comes last so that mCallback4 already exists when the first
        // executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are: 0x1 first text, 0x2 model, 0x4 second text, 0x8 full rebind.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFirstText(java.lang.String firstText) {
        // The field is written before the bit is set, so the pass scheduled by requestRebind reads
        // the new text.
        this.firstText = firstText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The number is the property id for this variable in the binding's id table. Observers
        // compare against it.
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setSecondText(java.lang.String secondText) {
        this.secondText = secondText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setModel(com.privalio.dealer.view.AddressView Model) {
        this.model = Model;
        synchronized(this) {
            // The model bit feeds no mask in executeBindings, because the click handler reads
            // mModel when the tap happens.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits in one locked step means a setter that runs during
            // binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String firstText = this.firstText;
        java.lang.String secondText = this.secondText;

        // Mask 0x9 is the first-text bit plus full rebind. Mask 0xc is the second-text bit plus
        // full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

            // For example, after setFirstText alone the bits are 0x1. Since 0x1 & 0x9 is nonzero,
            // the address label is set; since 0x1 & 0xc is 0, the city label is left as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLabel, firstText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityLabel, secondText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached once, on full rebind, and is never replaced.
            this.cityLabel.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The texts are read at click time, so the values shown are the ones passed, including
        // null ones.
        java.lang.String firstText = this.firstText;
        // The model is copied into a local once, so the null check and the showAddress call use
        // the same model.
        com.privalio.dealer.view.AddressView Model = model;
        boolean ModelJavaLangObjectNull = false;
        java.lang.String secondText = this.secondText;



        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {


            Model.showAddress(firstText, secondText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
