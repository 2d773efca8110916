/*
 * Binds a device and subscription status screen: a toolbar, an action bar and a status card come
 * from included layouts, alongside a container, an action button and a title text. Each setter
 * stores its value in a base-class field, sets one dirty bit under the lock and requests a rebind;
 * executeBindings takes and clears the bits, updates only the views tied to them, then runs the
 * three included bindings. The connected flag switches between toolbar plus action bar and the
 * status card, and the action button's click calls showLoading on the current InsuranceView.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.listener.ClickListener;
import com.privalio.view.InsuranceView;

public class SubscriptionStatusBinding extends ConnectivityDetailsBinding implements ClickListener.ClickCallback {
    
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener clickCallback;
    private final ConstraintLayout noSubscriptionLayout;
    /**
     * Bits: 0x8 mSubtitle, 0x10 loading, 0x20 device status, 0x80 mDeviceName, 0x100 connected,
     * 0x200 mDeviceModel, 0x400 connectivity state, 0x800 mDeviceInfo, and 0x1000 full rebind,
     * which every mask ORs in.
     */
    private long dirtyFlags;
    private final ConstraintLayout imageHolderLayout;
    
    public SubscriptionStatusBinding(final DataBindingComponent bindingComponent, final View root) {
        // Nine slots: 0 and 2 are the layouts held here, 5 to 7 the included bindings, 8 the view
        // found by id, and the rest tagged views passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, SubscriptionStatusBinding.includes, SubscriptionStatusBinding.viewsWithIds));
    }
    
    private SubscriptionStatusBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 3, (CardPairBinding) bindings[6], (FrameLayout) bindings[3], (AppCompatButton) bindings[4], (ForegroundImageCardBinding) bindings[5], (ConstraintLayout) bindings[8], (CardItemBinding) bindings[7], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.toolbar);
        this.container.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.setContainedBinding(this.actionBar);
        this.imageHolderLayout = (ConstraintLayout) bindings[0];
        this.imageHolderLayout.setTag((Object) null);
        this.noSubscriptionLayout = (ConstraintLayout) bindings[2];
        this.noSubscriptionLayout.setTag((Object) null);
        this.setContainedBinding(this.statusCard);
        this.titleText.setTag((Object) null);
        this.setRootTag(root);
        // The single listener uses id 1; onItemClick ignores the id because no other listener
        // exists.
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    /**
     * Empty: a bike passed here sets no field and no dirty bit.
     */
    @Override
    public void setBike(final Bike bike) {
    }
    
    /**
     * Setter names and fields cross over: setDeviceName fills mSubtitle (action bar image URL),
     * setDeviceModel fills mDeviceInfo (action button text), setSubtitle fills mDeviceModel
     * (toolbar subtitle) and setDeviceInfo fills mDeviceName (title text).
     */
    @Override
    public void setDeviceName(final String mDeviceName) {
        this.mSubtitle = mDeviceName;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }
    
    @Override
    public void setDeviceModel(final String mDeviceModel) {
        this.mDeviceInfo = mDeviceModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }
    
    @Override
    public void setDeviceStatus(final String mDeviceStatus) {
        this.mDeviceStatus = mDeviceStatus;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }
    
    @Override
    public void setConnected(final boolean mConnected) {
        this.mConnected = mConnected;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(102);
        super.requestRebind();
    }
    
    /**
     * Loading true shows the container (0) and false hides it (8) on the next pass.
     */
    @Override
    public void setLoading(final boolean mLoading) {
        this.mLoading = mLoading;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(157);
        super.requestRebind();
    }
    
    @Override
    public void setSubtitle(final String mSubtitle) {
        this.mDeviceModel = mSubtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(214);
        super.requestRebind();
    }
    
    @Override
    public void setDeviceInfo(final String mDeviceInfo) {
        this.mDeviceName = mDeviceInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(230);
        super.requestRebind();
    }
    
    @Override
    public void setConnectivityState(final InsuranceView mConnectivityState) {
        this.mConnectivityState = mConnectivityState;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }
    
    /**
     * Reads the field once so the null check and showLoading use the same reference; with no
     * connectivity state set, the click does nothing.
     */
    @Override
    public final void onItemClick(final int position, final View view) {
        final InsuranceView mConnectivityState = this.mConnectivityState;
        final boolean b = mConnectivityState != null;
        if (b) {
            mConnectivityState.showLoading();
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen in one locked step, so a setter running during this pass keeps
            // its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each local takes the field on its right: mDeviceModel reads mSubtitle, mDeviceInfo reads
        // mDeviceModel and deviceModel2 reads mDeviceInfo.
        final String mDeviceModel = this.mSubtitle;
        final boolean mLoading = this.mLoading;
        final String mDeviceStatus = this.mDeviceStatus;
        final String mDeviceName = this.mDeviceName;
        final boolean mConnected = this.mConnected;
        final String mDeviceInfo = this.mDeviceModel;
        final InsuranceView mConnectivityState = this.mConnectivityState;
        final String deviceModel2 = this.mDeviceInfo;
        int n = 0;
        Label_0358:
        {
            // Under the loading or full-rebind bit, loading true gives 0 (View.VISIBLE) and false
            // gives 8 (View.GONE), leaving the block early; otherwise n stays 0, a value the
            // container never receives because it is set only under this mask.
            if ((dirtyFlags & 0x1010L) != 0x0L) {
                if ((dirtyFlags & 0x1010L) != 0x0L) {
                    if (mLoading) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }
                if (mLoading) {
                    n = 0;
                    break Label_0358;
                }
                n = 8;
                break Label_0358;
            }
            else {
                n = 0;
            }
        }
        int n2 = 0;
        Label_0384: {
            // Connected false under the mask gives 8; every other path falls through to 0.
            // Example: setConnected(false) hides the toolbar root, shows the status card and calls
            // actionBar.setVisible(false).
            if ((dirtyFlags & 0x1100L) != 0x0L) {
                if ((dirtyFlags & 0x1100L) != 0x0L) {
                    if (mConnected) {
                        dirtyFlags |= 16384L;
                    }
                    else {
                        dirtyFlags |= 8192L;
                    }
                }
                if (!mConnected) {
                    n2 = 8;
                    break Label_0384;
                }
            }
            n2 = 0;
        }
        if ((dirtyFlags & 0x1100L) != 0x0L) {
            this.toolbar.getRoot().setVisibility(n2);
            // The status card takes the opposite visibility to the toolbar, so the two are
            // switched together in opposite directions.
            this.statusCard.getRoot().setVisibility(mConnected ? View.GONE : View.VISIBLE);
            this.actionBar.setVisible(mConnected);
        }
        if ((dirtyFlags & 0x1020L) != 0x0L) {
            this.toolbar.setTitle(mDeviceStatus);
        }
        if ((dirtyFlags & 0x1200L) != 0x0L) {
            this.toolbar.setSubtitle(mDeviceInfo);
        }
        // Full-rebind-only setup: toolbar loading is forced on, the click listener is attached,
        // and the status card gets its fixed no-connection strings.
        if ((dirtyFlags & 0x1000L) != 0x0L) {
            this.toolbar.setLoading(true);
            this.actionButton.setOnClickListener(this.clickCallback);
            this.statusCard.setDescription(this.getRoot().getResources().getString(R.string.no_connection_button));
            this.statusCard.setSubtitle(this.getRoot().getResources().getString(R.string.no_connection_message));
            this.statusCard.setTitle(this.getRoot().getResources().getString(R.string.no_connection_title));
        }
        if ((dirtyFlags & 0x1010L) != 0x0L) {
            this.container.setVisibility(n);
        }
        if ((dirtyFlags & 0x1800L) != 0x0L) {
            TextViewBindingAdapter.setText(this.actionButton, deviceModel2);
        }
        if ((dirtyFlags & 0x1008L) != 0x0L) {
            this.actionBar.setImageUrl(mDeviceModel);
        }
        if ((dirtyFlags & 0x1400L) != 0x0L) {
            this.statusCard.setItem(mConnectivityState);
        }
        if ((dirtyFlags & 0x1080L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, mDeviceName);
        }
        // Included bindings run after their values are set so they apply them in this same pass.
        ViewDataBinding.executeBindingsOn(this.actionBar);
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.statusCard);
    }
    
    /**
     * True if this binding's flags, read under the lock, are non-zero or any of the three included
     * bindings has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.statusCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Replaces the flags with 0x1000, which every mask includes, invalidates the three included
     * bindings and requests one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }
        this.actionBar.invalidateAll();
        this.toolbar.invalidateAll();
        this.statusCard.invalidateAll();
        this.requestRebind();
    }
    
    static {
        (includes = new IncludedLayouts(9)).setIncludes(2, new String[] { "layout_subscription_image_holder", "layout_connectivity_details", "no_subscription_card" }, new int[] { 5, 6, 7 }, new int[] { R.layout.layout_subscription_image_holder, R.layout.layout_connectivity_details, R.layout.no_subscription_card });
        (viewsWithIds = new SparseIntArray()).put(R.id.main, 8);
    }
}
