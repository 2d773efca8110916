/*
 * Binds one ride row: the ride's name goes into status, its distance into rightText as metres or
 * kilometres, and a tap on the row reports the ride id to a RideClickListener held in type.
 * setRide sets 0x1, setType 0x2 and invalidateAll 0x4. executeBindings takes and clears those bits
 * and picks which distance string to format. type is read only on click, so setType changes no
 * view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ridedashboard.view.RideClickListener;

public class RideItemBinding extends RidesCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Row root from slot 0; the row's only click target.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Single listener with id 1; onItemClick ignores the id since there is one target.
     */
    private final View.OnClickListener callback;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rideImageHolderCardView, 3);
        sViewsWithIds.put(R.id.rideImgView, 4);
        sViewsWithIds.put(R.id.dateTxtView, 5);
    }

    public RideItemBinding(final DataBindingComponent bindingComponent,
                           final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, RideItemBinding.sIncludes,
                RideItemBinding.sViewsWithIds));
    }

    private RideItemBinding(final DataBindingComponent bindingComponent,
                            final View view,
                            final Object[] objects) {
        super(bindingComponent, view, 0, (AppCompatTextView) objects[5],
                (AppCompatTextView) objects[1], (CardView) objects[3],
                (AppCompatImageView) objects[4], (AppCompatTextView) objects[2]);
        this.mDirtyFlags = -1L;
        this.rightText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.status.setTag((Object) null);
        this.setRootTag(view);
        this.callback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setRide(final Ride ride) {
        this.ride = ride;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    public void setType(final RideClickListener type) {
        this.type = type;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final Ride ride = this.ride;
        final RideClickListener type = this.type;
        final boolean hasListener = type != null;
        boolean clickable = false;
        if (hasListener && ride != null) {
            clickable = true;
        }
        if (clickable) {
            type.onItemClick(ride.getId());
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Ride ride = this.ride;
        double distanceTraveled = 0.0;
        String name = null;
        boolean inKilometers = false;
        // With no ride the distance stays 0.0 and the name null, so the row shows the metre string
        // for 0.0 and a null status text.
        final long rideDirty = mDirtyFlags & 0x5L;
        if (rideDirty != 0L) {
            if (ride != null) {
                distanceTraveled = ride.getDistanceTraveled();
                name = ride.getName();
            }
            // Distances of 1000 m or more are shown in kilometres.
            inKilometers = (distanceTraveled >= 1000.0);
            // The 0x8 and 0x10 bits are set only in the local copy and choose which of the two
            // strings below is formatted, so only one resource lookup runs.
            if (rideDirty != 0L) {
                if (inKilometers) {
                    mDirtyFlags |= 0x10L;
                } else {
                    mDirtyFlags |= 0x8L;
                }
            }
        }
        String metersText = null;
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            metersText = this.rightText.getResources().getString(R.string.distance_m, new Object[]{distanceTraveled});
        }
        String kilometersText = null;
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            // Example: 2500.0 sets 0x10 and formats distance_km with 2.5; 999.0 sets 0x8 and
            // formats distance_m with 999.0; exactly 1000.0 already uses kilometres.
            kilometersText = this.rightText.getResources().getString(R.string.distance_km, new Object[]{distanceTraveled / 1000.0});
        }
        String distanceText = null;
        // inKilometers stays false when 0x5 did not match, but then neither string was formatted
        // and no text is written.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            if (inKilometers) {
                distanceText = kilometersText;
            } else {
                distanceText = metersText;
            }
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.rightText, distanceText);
            TextViewBindingAdapter.setText(this.status, name);
        }
        // The row listener is set only on a full refresh, since it never changes.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.callback);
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
            // Bit 0x4 is in the 0x5 mask, so a full refresh also rewrites the distance and name.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }
}
