/*
 * Concrete card binding. setTitle, setSubtitle and setSelectedItem each store a value, set bit
 * 0x1, 0x4 or 0x2 and request a rebind. executeBindings copies and clears the flags under the
 * lock, then sets the button text and visibility from the value setTitle stored and the label from
 * the value setSubtitle stored; on a full rebind it also attaches the click listener. A tap
 * reaches onItemClick through ClickListener and acts on whatever item is set at that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.listener.ClickListener;
import com.privalio.view.BatteryEmptyView;

/**
 * One button that, when tapped, asks the selected item to show its empty-battery state.
 */
public class LayoutMicrofloaterCardBindingImpl extends LayoutMicrofloaterCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all three slots come from tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private final View.OnClickListener clickListener;
    // 0x1: title, 0x2: selectedItem, 0x4: subtitle, 0x8: full rebind
    private long dirtyFlags = -1L;

    public LayoutMicrofloaterCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the card, 1 the button and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutMicrofloaterCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is button, card, label, hence slots 1, 0, 2.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (CardView) bindings[0]
                , (AppCompatTextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Called after clickListener is assigned, so the first pass, which runs with bit 0x8, can
        // attach it.
        invalidateAll();
    }

    @Override
    public void setTitle(String mTitle) {
        // The title argument is stored in mSubtitle, and executeBindings reads mSubtitle for the
        // button, so this setter controls the button.
        this.mSubtitle = mTitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }


    @Override
    public void setSubtitle(String mSubtitle) {
        // Stored in mTitle, which executeBindings writes to labelView.
        this.mTitle = mSubtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }


    @Override
    public void setSelectedItem(BatteryEmptyView mSelectedItem) {
        this.mSelectedItem = mSelectedItem;
        synchronized (this) {
            // Bit 0x2 is in none of the masks executeBindings tests (0x9, 0x8, 0xc), so it only
            // makes hasPendingBindings true; the item itself is read when the button is tapped.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int clickId, View v) {
        // clickId is ignored because there is a single listener. Nothing happens while
        // selectedItem is null.
        BatteryEmptyView mSelectedItem = this.mSelectedItem;

        // selectedItem != null
        boolean selectedItemJavaLangObjectNull = false;

        selectedItemJavaLangObjectNull = (mSelectedItem) != (null);
        if (selectedItemJavaLangObjectNull) {
            mSelectedItem.showBatteryEmpty();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // j holds the button visibility. It stays 0, which is View.VISIBLE, when the 0x9 mask is
        // clear, but it is used only under that same mask.
        int j = 0;
        String mTitle = this.mSubtitle;
        String mSubtitle = this.mTitle;
        // title == null
        boolean titleJavaLangObjectNullBuildBindingGONEBuildBindingVISIBLE = false;

        // 0x9 is the 0x1 field plus full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            titleJavaLangObjectNullBuildBindingGONEBuildBindingVISIBLE = (mTitle) == (null);
            // Bits 0x10 and 0x20 record which branch was taken; nothing later in this method reads
            // them.
            if ((dirtyFlags & 0x9L) != 0) {
                if (titleJavaLangObjectNullBuildBindingGONEBuildBindingVISIBLE) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A null text hides the button entirely. An empty string still shows it.
            j = ((titleJavaLangObjectNullBuildBindingGONEBuildBindingVISIBLE) ? (View.GONE) : (View.VISIBLE));
        }

        // Attached only on a full rebind. The listener instance never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // Example: setTitle(null) sets 0x1. 0x1 & 0x9 is nonzero, so the button gets null text and
        // GONE, while 0x1 & 0x8 and 0x1 & 0xc are 0, so the listener and label are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, mTitle);
            this.actionButton.setVisibility(j);
        }
        // 0xc is the 0x4 field plus full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, mSubtitle);
        }
    }

    /**
     * Bit 0x2 from setSelectedItem also counts as pending, although no view write depends on it.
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
            // Assigning rather than ORing drops any pending single bits. The views still update,
            // because 0x8 is in all three view masks.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
