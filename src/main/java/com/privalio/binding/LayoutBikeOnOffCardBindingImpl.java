/*
 * Concrete binding for the bike on/off card. The constructor maps five slots, passes them to the
 * superclass and clears the tags of the three tagged views. It then creates an IndexedAction that
 * calls back into invoke. executeBindings copies and clears dirtyFlags, writes the title or a
 * fallback string into the title view when bit 0x2 or 0x4 is set, and installs the click action on
 * the content frame on a full rebind. A click then reaches invoke, which calls refresh on the
 * current view model if one is set.
 */
package com.privalio.binding;

import android.view.View;

import com.privalio.axa.R;

/**
 * Switch card that shows a title, or a fallback text, and forwards clicks on the switch frame to
 * the view model's refresh.
 */
public class LayoutBikeOnOffCardBindingImpl extends com.privalio.binding.LayoutBikeOnOffCardBinding implements com.privalio.listener.IndexedAction.IndexedCallback {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are plain id lookups. Slots 0 to 2 are the tagged views the constructor
        // clears.
        viewsWithIds.put(R.id.bikeOnOffSwitch, 3);
        viewsWithIds.put(R.id.titleTextView, 4);
    }
    // listeners
    private final kotlin.jvm.functions.Function0 mCallback1;

    public LayoutBikeOnOffCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private LayoutBikeOnOffCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes cardView, slot 2 cardViewTitle and slot 1 content. Slots 3 and 4, the
        // switch and the title text view, are passed in but not kept by the superclass.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.cardView.setTag(null);
        this.cardViewTitle.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // The callback id 1 is passed back to invoke, which ignores it because this is the only
        // callback.
        mCallback1 = new com.privalio.listener.IndexedAction(this, 1);
        // Comes after mCallback1 is created, because the full rebind it schedules installs that
        // callback on the content frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full rebind. It is the bit that installs the click action.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones value the field starts with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during binding
            // sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the null test and the text written below use the same value even if title
        // changes meanwhile.
        java.lang.String title = this.title;
        boolean titleNotNull = false;
        java.lang.String labelTextString = null;

        // Mask 0x6 includes the full-rebind bit 0x4, so the label text is always set on the first
        // pass, even before a title exists.
        if ((dirtyFlags & 0x6L) != 0) {

                titleNotNull = title != null;
            if((dirtyFlags & 0x6L) != 0) {
                if(titleNotNull) {
                        // Bits 0x10 and 0x8 are only set on the local copy. They record which
                        // branch was taken and are never read afterwards.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // fall back to the "motor off" text when no title is set
                labelTextString = titleNotNull ? title : this.cardViewTitle.getResources().getString(R.string.bike_dashboard_status_motor_off);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a null title writes the bike_dashboard_status_motor_off string. An empty
            // title is non-null, so it is written as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardViewTitle, labelTextString);
        }
        // The click action is installed only on a full rebind. A title change leaves it alone.
        if ((dirtyFlags & 0x4L) != 0) {

            // Uses mCallback1, created once in the constructor, so every full rebind passes the
            // same action object to setOnClickAction.
            com.privalio.util.ViewUtils.setOnClickAction(this.content, mCallback1);
        }
    }
    @Override
    public final kotlin.Unit invoke(int callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read at click time, so a click before it is set does nothing. The
        // method always returns null.
        com.privalio.bikes.presenter.contract.RefreshCallback viewModel = this.viewModel;


        // Despite its name, this flag is true when a view model is present.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.refresh();
        }
        return null;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
