/*
 * Binds an info row: an icon, a title and a subtitle inside a holder layout, driven by the enabled
 * flag, title and subtitle variables. Each setter records its value, sets one dirty bit, notifies
 * observers and requests a rebind; executeBindings then takes and clears the bits under the lock
 * and updates only the views whose bits are set. invalidateAll sets a single bit that every view
 * check includes, forcing a full update.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class InfoCardBindingImpl extends InfoRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id map is used; slots 0 to 3 of the bindings array are cast to a LinearLayoutCompat, two
     * AppCompatTextViews and an AppCompatImageView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public InfoCardBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.holderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings (0x11, 0x12, 0x18), so the next pass
            // refreshes all three views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubtitle(@androidx.annotation.Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x1 selects the icon visibility update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying then zeroing under the lock means a setter called during this pass sets a
            // fresh bit that the next rebind picks up.
            mDirtyFlags = 0;
        }
        boolean mEnabled = false;
        java.lang.String Title = null;
        java.lang.String Subtitle = null;
        int enabledViewVISIBLEViewGONE = 0;

        mEnabled = this.mEnabled;
        Title = this.mTitle;
        Subtitle = this.mSubtitle;

        // Each dirty bit marks one changed variable; only the views depending on it are updated.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(mEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Disabled uses GONE, so the icon also gives up its space in the layout.
            enabledViewVISIBLEViewGONE = ((mEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.iconView.setVisibility(enabledViewVISIBLEViewGONE);
        }
        // Example: after only setTitle, dirtyFlags is 0x2; 0x2 & 0x11 and 0x2 & 0x18 are both 0,
        // so only the title text is set.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, Title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, Subtitle);
        }
    }
}
