/*
 * Concrete binding for a bike-switch list card. The constructor casts a nine-slot array from
 * mapBindings into the superclass fields and three extra views, and clears their tags. It also
 * creates a ClickListener that routes card clicks to onItemClick. Each setter stores its value,
 * sets its own dirty bit, notifies its property id and requests a rebind. executeBindings copies
 * and clears the mask. It loads the bike image when bit 0x1 or 0x8 is set, shows or hides the
 * selection views when bit 0x2 or 0x8 is set, and attaches the click listener on a full rebind.
 * The stored values are copied into locals at the start of each pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Implements ClickCallback so that the ClickListener built in the constructor can call onItemClick
 * on this object.
 */
public class LayoutBikeSwitchItemCardBindingImpl extends LayoutBikeSwitchItemCardBinding implements com.privalio.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 5 are not in this table, so mapBindings fills them from the views' binding
        // tags.
        sViewsWithIds.put(R.id.bikeAvatareOverlayView, 6);
        sViewsWithIds.put(R.id.bikeInfoHolderLinear, 7);
        sViewsWithIds.put(R.id.bikeNameTextView, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView avatarOverlayView;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutBikeSwitchItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots. Slots 6 to 8 come from the id table and are passed to the parent only,
        // without binding expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutBikeSwitchItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes checkIcon, slot 3 bikeImage, slot 5 subtitleText, slot 8 titleText and
        // slot 0 cardView. Slots 6 and 7 only fill the badge and text-holder parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.bikeImage.setTag(null);
        this.checkIcon.setTag(null);
        // Slot 6 is kept here as well, because the base class does not store the badge view it
        // received.
        this.avatarOverlayView = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.avatarOverlayView.setTag(null);
        this.cardView.setTag(null);
        // Despite its name, this field holds slot 2, not the root at slot 0.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.privalio.listener.ClickListener(this, 1);
        // Runs after mCallback4 is set, so the full rebind it schedules can attach that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind all. 0x1 bike, 0x2 selected and 0x4 listener are set by the
                // setters.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBike(@Nullable com.privalio.ctkit.sdk.data.Bike Bike) {
        this.bike = Bike;
        synchronized(this) {
            // ORed in, so bits already pending, such as the full-rebind bit, survive until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // The property id is handed to registered property-change callbacks before the rebind is
        // requested. The same pattern is used with 128 and 250 below.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Setting the same value again still marks the card dirty, because no equality check is
        // made.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.privalio.bikeswitch.contract.BikeCardClickable Listener) {
        this.clickHandler = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The listener is read only when a click arrives, so a change needs no view update; only
        // the flag and the notification are recorded.
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.privalio.ctkit.sdk.data.Bike bike = this.bike;
        boolean selected = this.selected;
        java.lang.String bikeBikeImageUrl = null;
        // Zero is View.VISIBLE, but it is only applied after being replaced under the same 0xa
        // mask.
        int selectedViewVISIBLEViewGONE = 0;

        // A null bike passes a null URL to loadImage, so the image is still updated rather than
        // keeping the old bike's picture.
        if ((dirtyFlags & 0x9L) != 0) {
                if (bike != null) {
                    // read bike.getBikeImageUrl()
                    bikeBikeImageUrl = bike.getBikeImageUrl();
                }
        }
        // Mask 0xa is the selected bit 0x2 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                // read selected ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
            // Bits 0x20 and 0x10 only mark the chosen branch in the local copy and are not tested
            // later.
            if ((dirtyFlags & 0xaL) != 0) {
                if(selected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        // Mask 0x9 is the bike bit 0x1 plus the full-rebind bit 0x8. A change of the click handler
        // alone (0x4) skips both the image and the visibility work.
        if ((dirtyFlags & 0x9L) != 0) {
                    com.privalio.util.ViewUtils.loadImage(this.bikeImage, bikeBikeImageUrl);
        }
        // The check icon, the overlay and both inner layouts all share one visibility, so a
        // selected card shows all four and an unselected card hides them.
        if ((dirtyFlags & 0xaL) != 0) {
                // Example: after setSelected(true) alone the mask is 0x2, so the image is not
                // reloaded but these four views become VISIBLE.
                this.checkIcon.setVisibility(selectedViewVISIBLEViewGONE);
                this.avatarOverlayView.setVisibility(selectedViewVISIBLEViewGONE);
                this.mboundView0.setVisibility(selectedViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The click listener is attached once per full rebind; it reads the current
                // listener at click time.
                this.cardView.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.privalio.bikeswitch.contract.BikeCardClickable clickHandler = this.clickHandler;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // listener != null
        listenerJavaLangObjectNull = (clickHandler) != (null);
        // A click before setListener, or after it is set to null, is ignored.
        if((listenerJavaLangObjectNull)) {
            // sourceId and the clicked view are not used, so every click calls onClick with no
            // arguments.
            clickHandler.onClick();
        }
    }
}
