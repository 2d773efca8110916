/*
 * Binds a dealer card. A non-null dealer fills nameText with its address line and codeText with
 * its name; a null dealer hides nameText and puts R.string.pick_dealer in codeText. The selected
 * flag hides the logo and stops the card taking clicks, and a click calls state.cancel(). Setters
 * OR a dirty bit and request a rebind, and executeBindings() snapshots the bits, derives values
 * while setting extra bits on its local copy, then writes the views by mask.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.dealer.view.Cancellable;
import com.privalio.listener.ClickListener;

public class DealerSelectorBinding extends DealerStatusBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id; mapBindings fills all four slots with the bound views that the
     * constructor casts.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private final android.view.View.OnClickListener mCallback8;

    // dirty flag
    private long mDirtyFlags = -1;

    public DealerSelectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DealerSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.card.setTag(null);
        this.logo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickListener(this, 1);
        // Runs after mCallback8 exists, since the first pass passes it to
        // ViewBindingAdapter.setOnClick.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both the 0x9 and 0xc masks, so the first executeBindings() fills every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * selected is a boxed Boolean and may be null; executeBindings() unboxes it with safeUnbox, so
     * null acts as false, leaving the logo visible and the card clickable.
     */
    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setDealer(Dealer Dealer) {
        this.dealer = Dealer;
        synchronized(this) {
            // Bit 0x4 reaches mask 0xc, which recomputes the address line, its visibility and
            // codeText together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setState(Cancellable State) {
        this.state = State;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings(); onItemClick() reads state when the click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    /**
     * ClickListener forwards clicks with the id 1 from the constructor. A null state makes the
     * click do nothing.
     */
    @Override
    public final void onItemClick(int _internalCallbackClickedIndex, android.view.View _internalCallbackView) {
        // localize variables for thread safety
        // state
        Cancellable state = this.state;
        // state != null
        boolean stateNotNull = (state) != (null);
        if (stateNotNull) {
            state.cancel();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        com.privalio.ctkit.sdk.data.Dealer dealer = this.dealer;
        boolean notSelected = false;
        int logoVisibility = 0;
        boolean dealerNotNull = false;
        int addressVisibility = 0;
        java.lang.String dealerAddressLine = null;
        java.lang.String dealerName = null;
        java.lang.String codeTextValue = null;

        // Example: selected true gives notSelected false and the logo GONE; false or null gives
        // notSelected true and the logo VISIBLE. Bits 0x100 to 0x800 mark the branch taken, in the
        // local copy only.
        if ((dirtyFlags & 0x9L) != 0) {
            // read selected
            boolean selectedBooleanValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x9L) != 0) {
                if (selectedBooleanValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read !selected
            notSelected = !selectedBooleanValue;
            // read selected ? View.GONE : View.VISIBLE
            logoVisibility = ((selectedBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A non-null dealer also sets 0x20 on the local copy, and that bit gates the name read
        // below.
        if ((dirtyFlags & 0xcL) != 0) {
            // read dealer != null
            dealerNotNull = (dealer != null);
            if ((dirtyFlags & 0xcL) != 0) {
                if (dealerNotNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            java.lang.String dealerAddress = null;
            java.lang.String dealerCity = null;
            java.lang.String dealerPostalCode = null;
            // Example: address "Main St 1", postal code "1000" and city "Town" give "Main St 1,
            // 1000 Town". Each null part becomes an empty string, so a null dealer yields only the
            // separators while nameText is GONE.
            if (dealer != null) {
                // read dealer.address
                dealerAddress = dealer.getAddress();
                // read dealer.city
                dealerCity = dealer.getCity();
                // read dealer.postalCode
                dealerPostalCode = dealer.getPostalCode();
            }
            // read dealer != null ? View.VISIBLE : View.GONE
            addressVisibility = ((dealerNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (((dealer.address + ", ") + (dealer.postalCode)) + (" ")) + (dealer.city)
            dealerAddressLine = ((((dealerAddress != null ? dealerAddress : "") + (", ")) + (dealerPostalCode != null ? dealerPostalCode : "")) + (" ")) + (dealerCity != null ? dealerCity : "");
        }
        // 0x20 is set only when this pass covered 0xc and dealer was non-null, so getName() runs
        // only then.
        if ((dirtyFlags & 0x20L) != 0) {
            if (dealer != null) {
                // read dealer.name
                dealerName = dealer.getName();
            }
        }
        // Example: a null dealer shows R.string.pick_dealer from codeText's resources; a dealer
        // whose getName() is null passes null.
        if ((dirtyFlags & 0xcL) != 0) {
            // read (dealer != null) ? dealer.name : (codeText.getResources().getString(R.string.pick_dealer))
            codeTextValue = ((dealerNotNull) ? (dealerName) : (this.codeText.getResources().getString(R.string.pick_dealer)));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, dealerAddressLine);
            this.nameText.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.codeText, codeTextValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // notSelected is the clickable flag, so a selected card keeps the listener but takes
            // no clicks.
            ViewBindingAdapter.setOnClick(this.card, mCallback8, notSelected);
            this.logo.setVisibility(logoVisibility);
        }
    }
}
