/*
 * Turns a ride into row text and forwards card clicks to the listener. Each setter stores its
 * variable, sets a dirty bit under the object's lock and requests a rebind. executeBindings later
 * snapshots and clears those bits, reads the ride once, chooses metres or kilometres from its
 * distance, and writes the title and subtitle. The card's ClickListener, built with this object as
 * its callback, is attached only on the full-rebind bit. onItemClick reads the current ride and
 * listener at the moment of the click.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Implements ClickCallback so that the single ClickListener built in the constructor routes card
 * clicks back to onItemClick.
 */
public class LayoutItemRideBindingImpl extends LayoutItemRideBinding implements com.privalio.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes that the private constructor reads from the
        // bindings array.
        sViewsWithIds.put(R.id.rideImageHolderCardView, 3);
        sViewsWithIds.put(R.id.rideImgView, 4);
        sViewsWithIds.put(R.id.distanceHolderLinear, 5);
        sViewsWithIds.put(R.id.dateTimeTextView, 6);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutItemRideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots; slots 3 to 6 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array from mapBindings and hands the views to the base constructor by
     * position. The local field count is 0 because no observable field is watched here.
     */
    private LayoutItemRideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.subtitleText.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.privalio.listener.ClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass attaches the click listener and writes both
        // texts even if setRide is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, which drops the separate ride and listener bits; the 0x4 bit
        // already falls inside the 0x5 mask that drives every view update.
        synchronized(this) {
                // Bit 0x4 means rebind all; 0x1 ride and 0x2 listener are set by the setters.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including 0x2 alone, even though that bit leads to no
        // view work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRide(@Nullable com.privalio.ctkit.sdk.data.Ride Ride) {
        // Bit 0x1 falls inside the 0x5 mask, so the next pass rewrites both texts from the new
        // ride.
        this.ride = Ride;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers right away, while requestRebind only schedules
        // executeBindings for later.
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setRideClickListener(@Nullable com.privalio.ridedashboard.view.RideClickListener Listener) {
        this.rideClickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The listener is read only on click, so it causes no view update.
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed under the lock, so a setter called during this pass sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.privalio.ctkit.sdk.data.Ride ride = this.ride;
        // These defaults are used when the ride is null or when its bit is not set in this pass.
        double rideDistanceTraveled = 0;
        java.lang.String distanceTextViewAndroidStringDistanceKm = null;
        java.lang.String distanceTextViewAndroidStringDistanceM = null;
        java.lang.String ridePojoDistanceText = null;
        boolean rideDistanceTraveledDouble10000 = false;
        java.lang.String ridePojoName = null;

        // With a null ride the distance stays 0 and the name stays null. The text then shows the
        // metre format for 0 and an empty name.
        if ((dirtyFlags & 0x5L) != 0) {
                if (ride != null) {
                    // read ride.distanceTraveled
                    rideDistanceTraveled = ride.getDistanceTraveled();
                    // read ride.name
                    ridePojoName = ride.getName();
                }


                // read ride.distanceTraveled >= 1000.0
                rideDistanceTraveledDouble10000 = (rideDistanceTraveled) >= (1000.0);
                // Only one of the two strings is built. 0x10 selects km and 0x8 selects m.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (rideDistanceTraveledDouble10000) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // Bit 0x8 is set only locally above, so the metre string is built only in a pass that also
        // rewrites the text.
        if ((dirtyFlags & 0x8L) != 0) {

                // read distanceTextView.getResources().getString(R.string.distance_m, ride.distanceTraveled)
                distanceTextViewAndroidStringDistanceM = subtitleText.getResources().getString(R.string.distance_m, rideDistanceTraveled);
        }
        // Example: 2500.0 m formats 2.5 with distance_km, while 800.0 formats 800.0 with
        // distance_m. The boundary 1000.0 already uses km.
        if ((dirtyFlags & 0x10L) != 0) {

                // read distanceTextView.getResources().getString(R.string.distance_km, ride.distanceTraveled/1000)
                distanceTextViewAndroidStringDistanceKm = subtitleText.getResources().getString(R.string.distance_km, rideDistanceTraveled/1000);
        }
        // Picks the string that was built above; the other one stays null and is never shown.
        if ((dirtyFlags & 0x5L) != 0) {

                // read ride.distanceTraveled >= 1000.0 ? distance in km : distance in m
                ridePojoDistanceText = ((rideDistanceTraveledDouble10000) ? (distanceTextViewAndroidStringDistanceKm) : (distanceTextViewAndroidStringDistanceM));
        }
        // The same listener instance is attached on each full rebind, and a later listener change
        // needs no reattachment because onItemClick reads the field.
        if ((dirtyFlags & 0x4L) != 0) {
                    this.cardView.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                    // The subtitle gets the chosen distance text and the title gets the ride name,
                    // both in the same pass.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ridePojoDistanceText);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ridePojoName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.privalio.ctkit.sdk.data.Ride ride = this.ride;
        // The null checks and the call below use these local copies, so they all see the same
        // references.
        com.privalio.ridedashboard.view.RideClickListener rideClickListener = this.rideClickListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // ride != null
        boolean rideJavaLangObjectNull = false;


        // ride != null
        rideJavaLangObjectNull = (ride) != (null);
        // listener != null
        listenerJavaLangObjectNull = (rideClickListener) != (null);
        // Both the listener and the ride must be set; otherwise the click is dropped and no id is
        // sent.
        if((listenerJavaLangObjectNull) && (rideJavaLangObjectNull)) {
            // Only the ride id is passed on, and the sourceId and view arguments are ignored
            // because the row has a single callback.
            rideClickListener.onItemClick(ride.getId());
        }
    }
}
