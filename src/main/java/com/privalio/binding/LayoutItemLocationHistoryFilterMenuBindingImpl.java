/*
 * Renders a filter menu row from a FilterModel and routes clicks on its checkbox, label and icon
 * to FilterRowCallbacks. Each setter stores its value, ORs a dirty bit under the lock and requests
 * a rebind. executeBindings snapshots and clears the bits, derives the checked state and one
 * visibility shared by icon and label, and on a full rebind attaches three ClickListener instances
 * tagged 1, 2 and 3. onItemClick uses that tag to pick the callback, reading mCallbacks at click
 * time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Binding for a filter menu row: a checkbox bound to the filter's checked state plus an icon and
 * label that appear only for filter type 2.
 */
public class LayoutItemLocationHistoryFilterMenuBindingImpl extends LayoutItemLocationHistoryFilterMenuBinding implements com.privalio.listener.ClickListener.ClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 0x1 is the callbacks, 0x2 is the filter and 0x4 is a full rebind. The all-ones start
     * value is replaced by 0x4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    private final View.OnClickListener clickListenerIcon;
    
    private final View.OnClickListener clickListenerCheckbox;
    
    private final View.OnClickListener clickListenerLabel;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public LayoutItemLocationHistoryFilterMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots: the container at 0, the checkbox at 1, the label at 2 and the icon
        // at 3. These must match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private LayoutItemLocationHistoryFilterMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((androidx.appcompat.widget.AppCompatCheckBox) bindings[1])
            , ((androidx.appcompat.widget.AppCompatImageView) bindings[3])
            , ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0])
            , ((androidx.appcompat.widget.AppCompatTextView) bindings[2])
            );
        this.selectCheckBox.setTag(null);
        this.icon.setTag(null);
        this.filterContainer.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerIcon = new com.privalio.listener.ClickListener(this, 3);
        clickListenerCheckbox = new com.privalio.listener.ClickListener(this, 1);
        clickListenerLabel = new com.privalio.listener.ClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privalio.filter.model.FilterModel mFilter = this.mFilter;
        java.lang.Integer type = null;
        // With no filter or a dirty bit outside 0x6, the row stays unchecked and the icon and
        // label stay visible because 0 equals VISIBLE.
        boolean filterIsChecked = false;
        int typeVisibility = 0;
    
        // 0x6 is the filter bit or a full rebind. For example, a checked filter of type 2 gives a
        // checked box with the icon and label VISIBLE, while type 5 gives GONE. A callbacks-only
        // change (0x1) rewrites nothing.
        if (((dirtyFlags & 0x6L) != 0)) {
                if (mFilter != null) {
                    filterIsChecked = mFilter.isChecked();
                    type = mFilter.getType();
                }
        
                // icon and label are only shown for filters of type 2
                boolean isTypeTwo = ViewDataBinding.safeUnbox(type) == 2;
                if ((dirtyFlags & 0x6L) != 0) {
                        if (isTypeTwo) {
                                // These extra bits go only into the local copy, and nothing later
                                // in this method tests them.
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }

                typeVisibility = ((isTypeTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, filterIsChecked);
            this.icon.setVisibility(typeVisibility);
            this.label.setVisibility(typeVisibility);
        }
        // Listeners are attached only on a full rebind; they call back through this binding, so a
        // later rowCallbacks change needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.selectCheckBox.setOnClickListener(this.clickListenerCheckbox);
            this.icon.setOnClickListener(this.clickListenerIcon);
            this.label.setOnClickListener(this.clickListenerLabel);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        com.privalio.d.l.filter.view.FilterRowCallbacks mCallbacks = this.mCallbacks;

        // Any id other than 1 to 3 matches no case, and the click does nothing.
        switch(id) {
            case 1: {
                boolean hasRowCallbacks = (mCallbacks) != (null);
                if (hasRowCallbacks) {
                    // Only the checkbox click passes the clicked view on. The label and the icon
                    // both lead to onDetailsClick.
                    mCallbacks.onRowClick(view);
                }
                break;
            }
            case 2: {
                boolean hasRowCallbacks = (mCallbacks) != (null);
                if (hasRowCallbacks) {
                    mCallbacks.onDetailsClick();
                }
                break;
            }
            case 3: {
                boolean hasRowCallbacks = (mCallbacks) != (null);
                if (hasRowCallbacks) {
                    mCallbacks.onDetailsClick();
                }
                break;
            }
        }
    }

    @Override
    public void setFilter(com.privalio.filter.model.FilterModel Filter) {
        this.mFilter = Filter;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setCallbacks(com.privalio.d.l.filter.view.FilterRowCallbacks RowCallbacks) {
        this.mCallbacks = RowCallbacks;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

}
