/*
 * Wires the Google button card to a LoginActionModel. A card click goes through a ClickListener
 * back to onItemClick, which calls onGoogleClicked on the current model. dirtyFlags records
 * changes under the object lock: setLoginData sets 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags, and attaches the listener only when 0x2 is set. The model is read at
 * click time, so a model set later works with no new listener.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.LoginActionModel;
import com.privalio.listener.ClickListener;

public class BtnGoogleBindingImpl extends BtnGoogleBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view besides the root carries an id, so mapBindings gets no id table.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once in the constructor and reused by every rebind that sets the listener.
     */
    private final View.OnClickListener clickListener;

    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public BtnGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // One view is mapped; bindings[0] is the card itself.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private BtnGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardView) bindings[0]);
        this.cardView.setTag((Object) null);
        setRootTag(view);
        // Id 1 routes card clicks to onItemClick.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLoginData(LoginActionModel mLoginData) {
        this.mLoginData = mLoginData;
        synchronized (this) {
            // Bit 0x1 marks loginData changed; executeBindings only reads bit 0x2, so this forces
            // a rebind without touching the listener.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    /**
     * Reads loginData once so a null check and call see the same value; a click with no model does
     * nothing.
     */
    @Override
    public final void onItemClick(int position, View paramView) {
        LoginActionModel mLoginData = this.mLoginData;
        boolean state = (mLoginData != null);
        if (state)
            mLoginData.onGoogleClicked();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared inside the lock, so a setter running at the same time
        // marks its change for the next pass instead of losing it.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listener is set only on a full invalidate (bit 0x2), not on every rebind.
        if ((dirtyFlags & 0x2L) != 0L)
            this.cardView.setOnClickListener(this.clickListener);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all flags with 0x2, the full-rebind bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
