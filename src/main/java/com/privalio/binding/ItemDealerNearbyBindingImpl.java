/*
 * Concrete dealer row binding. Three setters each store a value, set their own dirty bit, notify a
 * property id and request a rebind. executeBindings turns each dirty dealer into a name and an
 * address line for two text views. The constructor casts the ten-slot array from mapBindings into
 * the superclass views and three containers, clears the tags of the views this class sets, creates
 * two click listeners and ends with invalidateAll so the first pass binds everything. Taps on the
 * dealer and end containers reach onItemClick, which passes the primary or secondary dealer to the
 * selection if one is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.listener.ClickListener;
import com.privalio.troubleshooting.view.DealerView;

/**
 * Binds two dealers into the layout. Click ids 1 and 2 forward the matching dealer to the current
 * selection.
 */
public class ItemDealerNearbyBindingImpl extends ItemDealerNearbyBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are reached only by id, through binding slots 7 to 9. Their tags are not cleared
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleDivider, 7);
        sViewsWithIds.put(R.id.dealerDivider, 8);
        sViewsWithIds.put(R.id.endDivider, 9);
    }

    // views
    private final LinearLayout dealerContainer;
    /**
     * The containers sit at slot 0 (title), slot 1 (dealer) and slot 4 (end). Only the dealer and
     * end containers get click listeners.
     */
    private final LinearLayout endContainer;
    private final LinearLayout titleContainer;
    // listeners
    private final View.OnClickListener dealerClickListener;
    private final View.OnClickListener endClickListener;
    // 0x1: secondaryDealer, 0x2: primaryDealer, 0x4: selection, 0x8: full rebind
    private long dirtyFlags = -1L;

    public ItemDealerNearbyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9. The casts below depend on each view's slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemDealerNearbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of slot indices must match the superclass constructor's view parameters.
        super(bindingComponent, root, 0
                , (View) bindings[8]
                , (View) bindings[9]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (View) bindings[7]
        );
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        this.titleContainer = (LinearLayout) bindings[0];
        this.titleContainer.setTag(null);
        this.dealerContainer = (LinearLayout) bindings[1];
        this.dealerContainer.setTag(null);
        this.endContainer = (LinearLayout) bindings[4];
        this.endContainer.setTag(null);
        this.phoneView.setTag(null);
        this.emailView.setTag(null);
        setRootTag(root);
        // listeners
        this.dealerClickListener = new ClickListener(this, 1);
        // Id 1 belongs to dealerContainer and id 2 to endContainer. onItemClick switches on these
        // ids.
        this.endClickListener = new ClickListener(this, 2);
        // Runs last so that every view field is assigned before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void setPrimaryDealer(Dealer mPrimaryDealer) {
        this.mPrimaryDealer = mPrimaryDealer;
        // Only the flag update is locked, because executeBindings reads and clears the flags under
        // this same lock.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Property listeners hear of id 90 at once. The views themselves change only when the
        // requested rebind runs.
        notifyPropertyChanged(90);
        super.requestRebind();
    }


    @Override
    public void setSecondaryDealer(Dealer mSecondaryDealer) {
        this.mSecondaryDealer = mSecondaryDealer;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }


    @Override
    public void setSelection(DealerView mSelection) {
        // No mask in executeBindings tests 0x4, so a new selection redraws nothing. It only
        // changes where later clicks send a dealer.
        this.mSelection = mSelection;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int clickId, View v) {
        switch (clickId) {
            case 1: {
                // Both fields are read into locals once, so the check and the call use the same
                // selection.
                Dealer mPrimaryDealer = this.mPrimaryDealer;
                DealerView mSelection = this.mSelection;
                // selection != null
                boolean selectionJavaLangObjectNull = false;

                selectionJavaLangObjectNull = (mSelection) != (null);
                if (selectionJavaLangObjectNull) {
                    // A null primary dealer is still passed on. Only a null selection stops the
                    // call.
                    mSelection.showDealer(mPrimaryDealer);
                }

            }
            // Ids other than 1 and 2 match no case, so the click does nothing.
            break;
            case 2: {
                Dealer mSecondaryDealer = this.mSecondaryDealer;
                DealerView mSelection = this.mSelection;
                // selection != null
                boolean selectionJavaLangObjectNull = false;

                selectionJavaLangObjectNull = (mSelection) != (null);
                if (selectionJavaLangObjectNull) {
                    mSelection.showDealer(mSecondaryDealer);
                }

            }
            break;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a setter that runs during binding marks
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String secondaryDealerAddressLine = null;
        String secondaryDealerCity = null;
        String primaryDealerAddressLine = null;
        String primaryDealerName = null;
        String primaryDealerCity = null;
        String secondaryDealerName = null;
        // The dealers are read after the lock is released. A setter that lands in between is bound
        // now and bound again on the pass its flag requests.
        Dealer mPrimaryDealer = this.mPrimaryDealer;
        Dealer mSecondaryDealer = this.mSecondaryDealer;
        String mPrimaryDealerAddress = null;
        String primaryDealerPostalCode = null;
        String postalCode = null;
        String address = null;

        // 0xa is primaryDealer (0x2) plus full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null dealer the four parts stay null and each is replaced by an empty string.
            // The line then becomes a comma and two spaces. Example: address "Main St 1", postal
            // code "1234" and city "Town" give "Main St 1, 1234 Town".
            if (mPrimaryDealer != null) {
                primaryDealerPostalCode = mPrimaryDealer.getPostalCode();
                primaryDealerName = mPrimaryDealer.getName();
                primaryDealerCity = mPrimaryDealer.getCity();
                mPrimaryDealerAddress = mPrimaryDealer.getAddress();
            }

            // "<address>, <postal code> <city>"
            primaryDealerAddressLine = (((((mPrimaryDealerAddress != null ? mPrimaryDealerAddress : "") + ", ") + (primaryDealerPostalCode != null ? primaryDealerPostalCode : "")) + " ") + (primaryDealerCity != null ? primaryDealerCity : ""));
        }
        // 0x9 is secondaryDealer (0x1) plus full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            // Built the same way as the primary line: null parts become empty strings, so the
            // comma and the spaces are always there.
            if (mSecondaryDealer != null) {
                postalCode = mSecondaryDealer.getPostalCode();
                secondaryDealerName = mSecondaryDealer.getName();
                secondaryDealerCity = mSecondaryDealer.getCity();
                address = mSecondaryDealer.getAddress();
            }

            // "<address>, <postal code> <city>"
            secondaryDealerAddressLine = (((((address != null ? address : "") + ", ") + (postalCode != null ? postalCode : "")) + " ") + (secondaryDealerCity != null ? secondaryDealerCity : ""));
        }
        // Uses the same mask as the block that computes these locals, so a text is pushed only
        // after its value was just computed and never as a leftover null from skipped work.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, primaryDealerAddressLine);
            TextViewBindingAdapter.setText(this.addressView, primaryDealerName);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.dealerContainer.setOnClickListener(dealerClickListener);
            this.endContainer.setOnClickListener(endClickListener);
        }
        // The 0x9 mask matches the secondary computing block, so the secondary texts are set only
        // when their locals were filled.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.phoneView, secondaryDealerAddressLine);
            TextViewBindingAdapter.setText(this.emailView, secondaryDealerName);
        }
    }

    /**
     * True from construction until a pass runs, and again whenever a setter or invalidateAll sets
     * a bit afterwards.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR. It drops other pending bits, but 0x8 is in every mask, so
            // everything is rebound anyway.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
