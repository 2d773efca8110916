/*
 * Binds a bike card to its views: loads the bike's image, sets the image foreground colour and
 * wires two click handlers. executeBindings takes and clears the pending bits under the lock; bit
 * 0x4 comes from invalidateAll, and the image mask 0x5 also reacts to bit 0x1. Taps on name and
 * button reach the category field through onItemClick.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.customviews.ForegroundImageView;
import com.privalio.util.ViewUtils;

public class BikeDashboardBinding extends BikeCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids mapped to slots 4 to 13 of the 14-slot array; these views are only handed to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    /**
     * Pending change bits, read and cleared only inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.bikeImageHolderCardView, 6);
        sViewsWithIds.put(R.id.rotated_view, 7);
        sViewsWithIds.put(R.id.rotationBorder, 8);
        sViewsWithIds.put(R.id.lock_icon, 9);
        sViewsWithIds.put(R.id.card, 10);
        sViewsWithIds.put(R.id.card_title, 11);
        sViewsWithIds.put(R.id.seperator, 12);
        sViewsWithIds.put(R.id.button_bar, 13);
    }

    public BikeDashboardBinding(final DataBindingComponent bindingComponent,
                                final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes,
                sViewsWithIds));
    }

    private BikeDashboardBinding(final DataBindingComponent bindingComponent,
                                 final View view,
                                 final Object[] objects) {
        super(bindingComponent, view, 0, (CardView) objects[6], (ForegroundImageView) objects[1],
                (LinearLayout) objects[13], (AppCompatTextView) objects[2],
                (AppCompatButton) objects[3], (CardView) objects[10],
                (AppCompatTextView) objects[11], (AppCompatImageView) objects[9],
                (ConstraintLayout) objects[4], (View) objects[7],
                (View) objects[8], (View) objects[12], (AppCompatTextView) objects[5]);
        this.mDirtyFlags = -1;
        this.image.setTag(null);
        this.name.setTag(null);
        this.button.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        // callback1 (id 1) goes on name and callback2 (id 2) on button; onItemClick tells them
        // apart by that id.
        this.callback1 = new ClickListener(this, 1);
        this.callback2 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            case 2: {
                if (this.category != null) {
                    this.category.showLoading();
                }
                return;
            }
            case 1: {
                if (this.category != null) {
                    this.category.hideLoading();
                    return;
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Bike bike = this.bike;
        String bikeImageUrl = null;
        // The image URL is read only when mask 0x5 matches; a null bike leaves it null, and that
        // null is still passed to loadImage.
        final long n = mDirtyFlags & 0x5L;
        if (n != 0L && bike != null) {
            bikeImageUrl = bike.getBikeImageUrl();
        }
        // Only a full refresh sets the foreground and listeners, since neither depends on the
        // bike.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            // The foreground drawable is set only on API level 23 or higher; on older devices this
            // code gives the image no foreground.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                final ForegroundImageView view = this.image;
                // The colour resource is resolved against the view and wrapped as a drawable.
                view.setForeground(Converters.convertColorToDrawable(
                        ViewDataBinding.getColorFromResource(view, R.color.insuranceConnectivityForegroundColor)));
            }
            this.name.setOnClickListener(this.callback1);
            this.button.setOnClickListener(this.callback2);
        }
        if (n != 0x0L) {
            ViewUtils.loadImage(this.image, bikeImageUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone runs the foreground, listener and image steps, because the image mask 0x5
            // contains it.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
