/*
 * Binds a card holding a switch and a container layout whose click is routed through ClickListener
 * to onItemClick. The listener is attached once, when a full invalidate (bit 2) is applied.
 * onItemClick reads the callback set by setViewModel at click time and calls onFetchStarted on it
 * if one is present.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.invite.callback.InviteListCallback;

public class UseMyDataBinding extends SwitchCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private static final SparseIntArray indexedViewIds = new SparseIntArray();
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 callback, 2 full invalidate.
     */
    private long dirtyFlags = -1L;

    static {
        indexedViewIds.put(R.id.useMyDataSwitch, 2);
    }

    public UseMyDataBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, bindingComponent, indexedViewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Setting the callback (bit 1) never reattaches the listener, since the click handler
        // reads the callback only when a click arrives.
        if ((dirtyFlags & 2) != 0) {
            this.containerLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * The click id and view are ignored, and a null callback makes the click do nothing.
     */
    @Override
    public final void onItemClick(int i, View view) {
        InviteListCallback callback = this.mViewModel;
        if (callback != null) {
            callback.onFetchStarted();
        }
    }

    @Override
    public void setViewModel(InviteListCallback callback) {
        this.mViewModel = callback;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }

    private UseMyDataBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (CardView) objArr[0], (FrameLayout) objArr[1], (SwitchCompat) objArr[2]);

        this.cardView.setTag((Object) null);
        this.containerLayout.setTag((Object) null);
        setRootTag(view);
        // Created before invalidateAll so the first pass attaches a non-null listener.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
