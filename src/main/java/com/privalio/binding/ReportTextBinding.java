/*
 * Binds three text views inside a card to three string setters. Each setter stores its string,
 * marks one dirty bit and requests a rebind. executeBindings then writes only the strings whose
 * bit, or the full-rebind bit 0x8, is set. The stored field and bit do not match each setter's
 * name, but each string still reaches the view of that name: setTitleText goes to titleView,
 * setSubtitleText to subtitleView, setValueText to valueView.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ReportTextBinding extends com.privalio.binding.TextCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // With no ids or includes mapped, mapBindings fills all four slots from the layout's
        // binding tags.
        viewsWithIds = null;
    }

    public ReportTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ReportTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card root; slots 1 to 3 are the subtitle, value and title views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.privalio.customviews.TextViewNoClipping) bindings[2]
            );
        this.titleView.setTag(null);
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitleText(java.lang.String valueText) {
        // Stored in mValueText under bit 0x4, which executeBindings writes to titleView.
        this.mValueText = valueText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(java.lang.String titleText) {
        // Stored in mTitleText under bit 0x1, shown in subtitleView.
        this.mTitleText = titleText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setValueText(java.lang.String subtitleText) {
        // Stored in mSubtitleText under bit 0x2, shown in valueView.
        this.mSubtitleText = subtitleText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the flags are taken, so a setter running now sets a new bit and
        // triggers another pass.
        java.lang.String titleText = this.mTitleText;
        java.lang.String subtitleText = this.mSubtitleText;
        java.lang.String valueText = this.mValueText;

        // Each mask is a field's bit plus 0x8. After setTitleText alone the flags are 0x4, which
        // matches 0xc but not 0x9 or 0xa, so only titleView is updated.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, valueText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, titleText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, subtitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches all three masks, so the next pass rewrites every view with the
                // stored strings, null for any never set.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
