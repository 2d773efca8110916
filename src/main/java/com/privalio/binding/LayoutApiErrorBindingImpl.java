/*
 * Concrete error card binding. Each setter stores its value, sets its bit, notifies its property
 * id and requests a rebind. executeBindings copies and clears the bits under the lock. Then, by
 * mask, it sets the card's visibility from the active flag and sets the title and subtitle texts,
 * and on a full rebind only it attaches the action button's listener. A button tap reaches
 * onItemClick through the ClickListener with id 1 and dismisses the current status. The
 * constructor clears the views' tags and ends with invalidateAll, so the first pass binds
 * everything.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.base.Dismissable;
import com.privalio.listener.ClickListener;

/**
 * Binds an error card. Bits: 0x1 active, 0x2 subtitle, 0x4 status, 0x8 title, 0x10 full rebind.
 */
public class LayoutApiErrorBindingImpl extends LayoutApiErrorBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider found by this id fills slot 4. It is passed to the superclass as the
        // indicator, which does not keep it.
        sViewsWithIds.put(R.id.topDividerError, 4);
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    /**
     * Starting at -1 makes hasPendingBindings return true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public LayoutApiErrorBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Five slots: the root card at 0, the views at 1 to 3, and the divider at 4 from the id
        // map.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutApiErrorBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to titleText and slot 1 to subtitleText. These casts must follow the slot
        // order of the layout's views.
        super(dataBindingComponent, root, 0, (CardView) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatButton) bindings[3], (View) bindings[4]);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);

        setRootTag(root);
        // The listener is created before invalidateAll, so the full rebind has a listener to
        // attach to the button.
        mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setStatus(Dismissable status) {
        this.status = status;
        synchronized (this) {
            // Status is never bound to a view; it is read only when the action button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackView) {
        // A click with no status set is ignored.
        Dismissable viewModel = status;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.dismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the lock is released. A setter that lands in between is bound
        // now and again on the pass its own bit requests.
        boolean active = this.active;
        String subtitle = this.subtitle;
        String title = this.title;

        int cardViewVisible = 0;
        // Example: setActive(false) alone sets 0x1. Since 0x1 & 0x11 is nonzero, the card becomes
        // invisible. The texts are left alone because 0x1 & 0x18 and 0x1 & 0x12 are both zero.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (active) {
                    // The bits 0x20 and 0x40 exist only in the local copy and are never read.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // INVISIBLE rather than GONE, so the card still takes up its layout space while
            // inactive.
            cardViewVisible = ((active) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.card.setVisibility(cardViewVisible);
        }
        // 0x18 is the title bit plus the full rebind bit. A null title is passed to setText as it
        // is.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // 0x12 is the subtitle bit plus the full rebind bit, so the subtitle is refreshed on its
        // own change or on invalidateAll.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls within every mask used here, so a full rebind refreshes the visibility,
            // the texts and the listener.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }
}
