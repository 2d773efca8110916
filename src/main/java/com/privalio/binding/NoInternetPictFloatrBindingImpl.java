/*
 * Binds a floating card with two navigation buttons. Taps go through two ClickListener objects
 * that call onItemClick with ids 2 and 1, which forward to showNext or showPrevious on the current
 * listener. Each setter stores its value, marks its dirty bit, notifies observers and requests a
 * rebind. executeBindings takes and clears the bits under the lock, sets the card's visibility
 * and, on a full rebind only, attaches the click listeners.
 */
package com.privalio.binding;

import android.view.View;

import com.privalio.axa.R;

/**
 * Card with two buttons that drive navigation, hidden while disabled.
 */
public class NoInternetPictFloatrBindingImpl extends com.privalio.binding.NoInternetPictFloatrBinding implements com.privalio.listener.ClickListener.ClickCallback{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only the title needs an id. The buttons and the card in slots 0 to 2 are found by tag.
        viewsWithIds.put(R.id.floaterTitle, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public NoInternetPictFloatrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The four slots are read by the constructor below as 0 card, 1 secondary button, 2
        // primary button and 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private NoInternetPictFloatrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // These three views were found through their tags during mapping, so the tags are cleared
        // once the fields hold the views.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Id 2 goes to the primary button (showNext) and id 1 to the secondary button
        // (showPrevious), as wired in executeBindings.
        mCallback10 = new com.privalio.listener.ClickListener(this, 2);
        mCallback11 = new com.privalio.listener.ClickListener(this, 1);
        // Sets only bit 0x4, so the first pass attaches both callbacks and, with mEnabled still
        // false, makes the card INVISIBLE.
        invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The value is stored before the bit is set, so any pass that sees 0x1 reads this value or
        // a newer one.
        this.mEnabled = enabled;
        synchronized(this) {
            // Bits: 0x1 enabled, 0x2 status, 0x4 full rebind. Mask 0x5 is enabled plus full
            // rebind.
            dirtyFlags |= 0x1L;
        }
        // Observers of the property are told first; requestRebind then schedules the pass that
        // applies bit 0x1.
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setStatus(com.privalio.activity.contract.NavigationListener status) {
        this.mStatus = status;
        synchronized(this) {
            // Status drives no view. The clicks read mStatus when they happen, so a late
            // assignment still takes effect.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The id given to each ClickListener in the constructor picks the case, and any other id
        // does nothing.
        switch(callbackArg_0) {
            case 2: {
            boolean statusJavaLangObjectNull = false;
            // With no listener set, the tap is dropped.
            com.privalio.activity.contract.NavigationListener status = mStatus;


            // Copying mStatus to a local first means the null check and the call use the same
            // reference, even if setStatus runs in between.
            statusJavaLangObjectNull = (status) != (null);
            if (statusJavaLangObjectNull) {


                status.showNext();
            }
            break;
        }
        case 1: {
            boolean statusJavaLangObjectNull = false;
            com.privalio.activity.contract.NavigationListener status = mStatus;


            statusJavaLangObjectNull = (status) != (null);
            if (statusJavaLangObjectNull) {


                status.showPrevious();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them under the lock means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are taken, so it is at least as new as the change that set the bit.
        boolean enabled = this.mEnabled;
        // This defaults to 0, which is View.VISIBLE. It is only used when the 0x5 branch runs, and
        // that branch overwrites it.
        int cardViewAndroidVisibilityGoneCardViewAndroidVisibilityVISIBLE = 0;

        // Example: after setEnabled(false) the flags are 0x1 and the card becomes INVISIBLE. After
        // only setStatus the flags are 0x2, both masks miss, and no view changes.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(enabled) {
                        // These bits are set only on the local copy and do not feed any later
                        // mask.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the card stays in the layout but is hidden while disabled
                cardViewAndroidVisibilityGoneCardViewAndroidVisibilityVISIBLE = ((enabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The listeners are attached once, on full rebind, and survive enabled changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(mCallback10);
            this.secondaryButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Skipped when only the status bit is set, so the card keeps the visibility from the
            // last pass.
            this.cardView.setVisibility(cardViewAndroidVisibilityGoneCardViewAndroidVisibilityVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter or
            // invalidateAll, until executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so pending 0x1 or 0x2 bits are replaced. Nothing is lost,
                // because 0x4 matches both the 0x4 and 0x5 masks.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
