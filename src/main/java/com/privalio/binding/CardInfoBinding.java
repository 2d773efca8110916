/*
 * Binds a card with an image, a subtitle text and an optional title text, and forwards card clicks
 * to an owner callback. Setters store a value, set one dirty bit (subtitle 1, owner 2, enabled 4,
 * title 8) and request a rebind. invalidateAll sets bit 16, which every mask in executeBindings
 * includes. enabled controls both the image's visibility and whether the card is clickable, and a
 * null title hides the title view. The owner is looked up only at click time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privalio.listener.ClickListener;
import com.privalio.bikes.presenter.contract.Callback;

public class CardInfoBinding extends AboutBikeCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 3 of the mapped views; executeBindings writes the title into it.
     */
    private final AppCompatTextView mboundView3;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1;

    public CardInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Four views, all located by binding tags, since there are no includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.cardView.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Built with this binding as its callback and id 1; executeBindings attaches it to the
        // card.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setOwner(Callback owner) {
        this.owner = owner;
        synchronized (this) {
            // Bit 2 is in no mask of executeBindings; the owner is read only when the card is
            // clicked.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index_status, View view_status) {
        Callback callback = this.owner;
        // With no owner set, a card click is ignored.
        boolean ownerJavaLangObjectNull = (callback != null) ? true : false;
        if (ownerJavaLangObjectNull) {
            callback.onActionTriggered();
        }
    }

    @Override
    protected void executeBindings() {
        boolean ownerJavaLangObjectNull;
        long dirtyFlags;
        int androidxDatabindingViewDataBindingSafeUnboxEnabledInt02;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass leaves
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String subtitleField = this.subtitle;
        Boolean enabledField = this.enabled;
        String titleField2 = this.title;
        long dirtyFlags2 = dirtyFlags & 20;
        int androidxDatabindingViewDataBindingSafeUnboxEnabledInt;
        if (dirtyFlags2 != 0) {
            // safeUnbox turns a null enabled into false, so an unset value hides the image and
            // makes the card unclickable; the unboxed value is kept in ownerJavaLangObjectNull.
            ownerJavaLangObjectNull = ViewDataBinding.safeUnbox(enabledField);
            if (dirtyFlags2 != 0) {
                // These branch bits (32 and 64 here, 128 and 256 below) go only into the local
                // copy and lie outside masks 20, 24 and 17, so they never change which views are
                // updated.
                dirtyFlags |= ownerJavaLangObjectNull ? 64 : 32;
            }
            androidxDatabindingViewDataBindingSafeUnboxEnabledInt = ownerJavaLangObjectNull ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied: the views that use them are written only under the
            // same mask 20, which is zero on this path.
            androidxDatabindingViewDataBindingSafeUnboxEnabledInt = 0;
            ownerJavaLangObjectNull = false;
        }
        dirtyFlags2 = dirtyFlags & 24;
        if (dirtyFlags2 != 0) {
            // Example: a null title gives GONE, while a title such as "Info" gives VISIBLE and
            // that text.
            boolean titleFieldJavaLangObjectNull = titleField2 == null;
            if (dirtyFlags2 != 0) {
                dirtyFlags |= titleFieldJavaLangObjectNull ? 256 : 128;
            }
            androidxDatabindingViewDataBindingSafeUnboxEnabledInt02 = titleFieldJavaLangObjectNull ? View.GONE : View.VISIBLE;
        } else {
            androidxDatabindingViewDataBindingSafeUnboxEnabledInt02 = 0;
        }
        if ((dirtyFlags & 20) != 0) {
            // enabled is passed as the clickable flag, so with false or null the card is not
            // clickable.
            ViewBindingAdapter.setOnClick(this.cardView, this.mCallback1, ownerJavaLangObjectNull);
            this.imageView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledInt);
        }
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, titleField2);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledInt02);
        }
        // Mask 17 is subtitle bit 1 plus the full-refresh bit 16.
        if ((dirtyFlags & 17) != 0) {
            TextViewBindingAdapter.setText(this.textView, subtitleField);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone passes masks 20, 24 and 17, so every view is rewritten.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
}
