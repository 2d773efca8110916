/*
 * Binds a clickable card with a title and a message text. Setting the title or subtitle marks one
 * bit and requests a rebind, and executeBindings then rewrites only the matching text. The click
 * listener is attached only on a full invalidate. A click reaches onItemClick, which reads the
 * current view model at that moment and calls onRideUpdated on it if one is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.ride.viewmodel.RideUpdateListener;

public class ExpandableCardBinding extends RideWarningBoxBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * Slots 3, 4 and 5 are filled by id.
     */
    private static final SparseIntArray indexedViewIds = new SparseIntArray();
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 title, 2 subtitle, 4 view model, 8 full invalidate.
     */
    private long dirtyFlags = -1L;

    static {
        indexedViewIds.put(R.id.defaultCard, 3);
        indexedViewIds.put(R.id.expandImageView, 4);
        indexedViewIds.put(R.id.layoutDivider, 5);
    }

    public ExpandableCardBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, bindingComponent, indexedViewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.mSubtitle;
        String title = this.mTitle;
        // Only a full invalidate (bit 8) attaches the listener; it never changes after
        // construction, so later passes skip this step.
        if ((dirtyFlags & 8) != 0) {
            this.containerCard.setOnClickListener(this.clickListener);
        }
        // Masks 9 and 10 pair each text's own bit with the full-invalidate bit.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.messageTextView, subtitle);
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * The click id and view are ignored; a null view model makes the click a no-op.
     */
    @Override
    public final void onItemClick(int i, View view) {
        RideUpdateListener rideUpdateListener = this.mViewModel;
        if (rideUpdateListener != null) {
            rideUpdateListener.onRideUpdated();
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    /**
     * Bit 4 drives no view update, because the view model is read only when a click arrives, so a
     * new one takes effect without rebinding.
     */
    @Override
    public void setViewModel(RideUpdateListener rideUpdateListener) {
        this.mViewModel = rideUpdateListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }

    private ExpandableCardBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (CardView) objArr[0], (LinearLayout) objArr[3], (AppCompatImageView) objArr[4],
                (AppCompatTextView) objArr[2], (View) objArr[5], (AppCompatTextView) objArr[1]);

        this.containerCard.setTag((Object) null);
        this.titleTextView.setTag((Object) null);
        this.messageTextView.setTag((Object) null);
        setRootTag(view);
        // Created before invalidateAll so the listener exists when the first pass attaches it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
