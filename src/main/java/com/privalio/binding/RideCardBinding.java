/*
 * Binds a ride-tracking card: a header, a control panel, a bottom sheet and a status row come from
 * included layouts, and the other views are found by tag or id. Each setter stores a value in a
 * base-class field, sets that property's dirty bit under the lock and asks for a rebind.
 * executeBindings then takes and clears the bits, derives strings, drawables and visibilities only
 * for the dirty properties, writes them to the views and finally runs the four included bindings.
 * Clicks on four views come back through onItemClick, which forwards them to the current
 * RideStatusListener if one is set.
 */
package com.privalio.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.state.BikeStatus;
import com.privalio.ride.viewmodel.RideStatusListener;
import com.mapbox.mapboxsdk.maps.MapView;

public class RideCardBinding extends RideBinding implements ClickListener.ClickCallback {
    
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * The four click listeners are built once in the constructor and attached only during a full
     * rebind (bit 0x8000); each carries an id that onItemClick switches on.
     */
    private final View.OnClickListener dismissCallback;
    private final View.OnClickListener autoPauseCallback;
    private final View.OnClickListener settingsCallback;
    private final View.OnClickListener closeCallback;
    /**
     * Bits map to properties: 0x10 start time, 0x20 following, 0x40 ride title, 0x80 tracking,
     * 0x100 ride summary, 0x200 mTitle, 0x400 active, 0x800 recording, 0x1000 paused, 0x2000 map
     * style, 0x4000 duration, and 0x8000 means rebind everything.
     */
    private long dirtyFlags;
    private final LinearLayout actionsLayout;
    
    public RideCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills 27 slots: slot 0 is the root layout, slots 12 to 15 hold included
        // bindings per the static include table, and slots 16 to 26 are views located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, RideCardBinding.includes, RideCardBinding.viewsWithIds));
    }
    
    private RideCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[25], (RideSettingsButtonBinding) bindings[12], (ActionSheetBinding) bindings[15], (ConstraintLayout) bindings[22], (View) bindings[23], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[24], (ConstraintLayout) bindings[1], (CardView) bindings[16], (MapView) bindings[26], (LayoutMicrofloaterCardBinding) bindings[13], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[6], (LinearLayout) bindings[4], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[19], (ItemStatusBinding) bindings[14], (LinearLayoutCompat) bindings[18], (View) bindings[17], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[20], (AppCompatTextView) bindings[21]);
        // -1 marks everything dirty until invalidateAll at the end replaces it with 0x8000.
        this.dirtyFlags = -1L;
        // Each of the four included bindings is registered as contained so its rebind requests go
        // through this binding.
        this.setContainedBinding(this.header);
        this.setContainedBinding(this.controls);
        this.mapContainer.setTag((Object) null);
        this.locateButton.setTag((Object) null);
        this.infoContainer.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.actionsLayout = (LinearLayout) bindings[11];
        this.actionsLayout.setTag((Object) null);
        this.setContainedBinding(this.bottomSheet);
        this.startButton.setTag((Object) null);
        this.stopButton.setTag((Object) null);
        this.statsLayout.setTag((Object) null);
        this.shareButton.setTag((Object) null);
        this.distanceText.setTag((Object) null);
        this.durationText.setTag((Object) null);
        this.setContainedBinding(this.rideInfo);
        this.summaryLayout.setTag((Object) null);
        this.setRootTag(root);
        // Ids 1 to 4 must match the cases in onItemClick.
        this.dismissCallback = new ClickListener(this, 4);
        this.autoPauseCallback = new ClickListener(this, 1);
        this.settingsCallback = new ClickListener(this, 2);
        this.closeCallback = new ClickListener(this, 3);
        this.invalidateAll();
    }
    
    /**
     * Setters share one order: store the value, set the bit inside the lock that executeBindings
     * also uses, notify observers of the property id, then request a rebind. For example
     * setFollowing(true) sets 0x20, and the next pass updates only the header title.
     */
    @Override
    public void setFollowing(final boolean mFollowing) {
        this.mFollowing = mFollowing;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    public void setMapStyle(final BikeStatus mMapStyle) {
        this.mMapStyle = mMapStyle;
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    @Override
    public void setTracking(final boolean mTracking) {
        this.mTracking = mTracking;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }
    
    @Override
    public void setPaused(final boolean mPaused) {
        this.mPaused = mPaused;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(205);
        super.requestRebind();
    }
    
    /**
     * Although the parameter is called showRoute, the value goes to mRecording, which decides the
     * visibility of actionsLayout and summaryLayout.
     */
    @Override
    public void setRecording(final boolean showRoute) {
        this.mRecording = showRoute;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(212);
        super.requestRebind();
    }
    
    /**
     * Stores into mRideTitle, not mTitle: mRideTitle drives the rideInfo row's text and
     * visibility, while mTitle feeds the controls' secondary text.
     */
    @Override
    public void setTitle(final String title) {
        this.mRideTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(220);
        super.requestRebind();
    }
    
    /**
     * Bit 0x100 is set, but no view reads the listener; it is consulted only when a click arrives.
     */
    @Override
    public void setRideSummary(final RideStatusListener mRideSummary) {
        this.mRideSummary = mRideSummary;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }
    
    /**
     * Ids map to listener calls as wired during a full rebind: 1 (header root) calls
     * onRideStopped, 2 (stopButton) onRideStarted, 3 (startButton) onRideResumed, 4 (distanceText)
     * onRidePaused. The field is copied to a local before the null check so check and call use the
     * same reference; with no summary set, a click does nothing.
     */
    @Override
    public final void onItemClick(final int position, final View view) {
        switch (position) {
            case 1: {
                final RideStatusListener mRideSummary = this.mRideSummary;
                final boolean b = mRideSummary != null;
                if (b) {
                    mRideSummary.onRideStopped();
                    return;
                }
                return;
            }
            case 4: {
                final RideStatusListener rideSummary2 = this.mRideSummary;
                final boolean b2 = rideSummary2 != null;
                if (b2) {
                    rideSummary2.onRidePaused();
                    return;
                }
                return;
            }
            case 3: {
                final RideStatusListener rideSummary3 = this.mRideSummary;
                final boolean b3 = rideSummary3 != null;
                if (b3) {
                    rideSummary3.onRideResumed();
                    return;
                }
                return;
            }
            case 2: {
                final RideStatusListener rideSummary4 = this.mRideSummary;
                final boolean b4 = rideSummary4 != null;
                if (b4) {
                    rideSummary4.onRideStarted();
                }
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a setter racing with this pass
        // either lands before the copy and is handled now, or after it and keeps its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String mStartTime = this.mStartTime;
        final boolean mFollowing = this.mFollowing;
        final String mRideTitle = this.mRideTitle;
        final boolean mTracking = this.mTracking;
        final String endTime = this.mTitle;
        final boolean mActive = this.mActive;
        final boolean showRoute = this.mRecording;
        boolean mPaused = this.mPaused;
        final BikeStatus mMapStyle = this.mMapStyle;
        final String mDuration = this.mDuration;
        String string = null;
        // Each mask ORs 0x8000 with a property bit, so a full rebind refreshes every view while a
        // single setter refreshes only its own. Following true picks track_ride_auto_pause_on for
        // the header title, false picks track_ride_auto_pause_off.
        if ((dirtyFlags & 0x8020L) != 0x0L) {
            if ((dirtyFlags & 0x8020L) != 0x0L) {
                if (mFollowing) {
                    dirtyFlags |= 131072L;
                }
                else {
                    dirtyFlags |= 65536L;
                }
            }
            int n;
            if (mFollowing) {
                n = R.string.track_ride_auto_pause_on;
            }
            else {
                n = R.string.track_ride_auto_pause_off;
            }
            string = this.getRoot().getResources().getString(n);
        }
        // b is true only when the ride-title bit or the full-rebind bit is set and the title is
        // null; then rideInfo's root is hidden with 8 (View.GONE), otherwise shown with 0
        // (View.VISIBLE). Example: setTitle(null) gives n2 = 8.
        final boolean b = (dirtyFlags & 0x8040L) != 0x0L && mRideTitle == null;
        int n2;
        if ((dirtyFlags & 0x8040L) != 0x0L) {
            if ((dirtyFlags & 0x8040L) != 0x0L) {
                if (b) {
                    dirtyFlags |= 134217728L;
                }
                else {
                    dirtyFlags |= 67108864L;
                }
            }
            if (b) {
                n2 = 8;
            }
            else {
                n2 = 0;
            }
        }
        else {
            n2 = 0;
        }
        Drawable drawable = null;
        int n3 = 0;
        // The outer mask covers tracking or paused, but the start button drawable and n3 are
        // derived only under the tracking mask 0x8080. Tracking true gives ic_ride_close and 0 for
        // mapContainer and shareButton; false gives ic_ride_help and 8.
        if ((dirtyFlags & 0x9080L) != 0x0L) {
            if ((dirtyFlags & 0x8080L) != 0x0L) {
                if (mTracking) {
                    dirtyFlags = (dirtyFlags | 0x200000L | 0x20000000L);
                }
                else {
                    dirtyFlags = (dirtyFlags | 0x100000L | 0x10000000L);
                }
            }
            if ((dirtyFlags & 0x9080L) != 0x0L) {
                if (mTracking) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x8080L) != 0x0L) {
                final Context context = this.startButton.getContext();
                int n4;
                if (mTracking) {
                    n4 = R.drawable.ic_ride_close;
                }
                else {
                    n4 = R.drawable.ic_ride_help;
                }
                drawable = AppCompatResources.getDrawable(context, n4);
                if (mTracking) {
                    n3 = 0;
                }
                else {
                    n3 = 8;
                }
            }
        }
        int routeVisibility;
        // Recording true shows actionsLayout and summaryLayout (0), false hides them (8); the else
        // value is never written to a view, since both views are set only under this same mask.
        if ((dirtyFlags & 0x8800L) != 0x0L) {
            if ((dirtyFlags & 0x8800L) != 0x0L) {
                if (showRoute) {
                    dirtyFlags |= 524288L;
                }
                else {
                    dirtyFlags |= 262144L;
                }
            }
            if (showRoute) {
                routeVisibility = 0;
            }
            else {
                routeVisibility = 8;
            }
        }
        else {
            routeVisibility = 0;
        }
        int visibility = 0;
        Drawable drawable2 = null;
        // Paused true shows locateButton and statsLayout and gives stopButton ic_ride_close;
        // paused false hides both and uses ic_ride_settings.
        if ((dirtyFlags & 0x9000L) != 0x0L) {
            if ((dirtyFlags & 0x9000L) != 0x0L) {
                if (mPaused) {
                    dirtyFlags = (dirtyFlags | 0x800000L | 0x80000000L);
                }
                else {
                    dirtyFlags = (dirtyFlags | 0x400000L | 0x40000000L);
                }
            }
            if (mPaused) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            final Context context = this.stopButton.getContext();
            int n4;
            if (mPaused) {
                n4 = R.drawable.ic_ride_close;
            }
            else {
                n4 = R.drawable.ic_ride_settings;
            }
            drawable2 = AppCompatResources.getDrawable(context, n4);
        }
        // isConnected is true only when the map-style bit or the full-rebind bit is set and
        // mMapStyle is BikeStatus.Connected; any other style, including null, yields false.
        final boolean isConnected = (dirtyFlags & 0xA000L) != 0x0L && mMapStyle == BikeStatus.Connected;
        if ((dirtyFlags & 0x1000000L) != 0x0L && (dirtyFlags & 0x9000L) != 0x0L) {
            if (mPaused) {
                dirtyFlags = (dirtyFlags | 0x800000L | 0x80000000L);
            }
            else {
                dirtyFlags = (dirtyFlags | 0x400000L | 0x40000000L);
            }
        }
        int n5;
        if ((dirtyFlags & 0x9080L) != 0x0L) {
            // the duration text is hidden while tracking or paused
            if (mTracking) {
                // Overwriting the local mPaused must stay after the paused-dependent values above,
                // which need the real paused value; from here on it means tracking or paused.
                // Example: tracking true and paused false give n5 = 8.
                mPaused = true;
            }
            if ((dirtyFlags & 0x9080L) != 0x0L) {
                if (mPaused) {
                    dirtyFlags |= 8589934592L;
                }
                else {
                    dirtyFlags |= 4294967296L;
                }
            }
            if (!mPaused) {
                n5 = 0;
            }
            else {
                n5 = 8;
            }
        }
        else {
            n5 = 0;
        }
        // Full-rebind-only setup: attaches the four click listeners and writes the fixed resource
        // strings to the header, controls and bottom sheet.
        if ((dirtyFlags & 0x8000L) != 0x0L) {
            this.header.getRoot().setOnClickListener(this.autoPauseCallback);
            this.header.setSubtitle(this.getRoot().getResources().getString(R.string.track_ride_auto_pause));
            this.controls.setPrimaryText(this.getRoot().getResources().getString(R.string.dismiss));
            this.bottomSheet.setTitle(this.getRoot().getResources().getString(R.string.track_ride_deleted));
            this.startButton.setOnClickListener(this.closeCallback);
            this.stopButton.setOnClickListener(this.settingsCallback);
            this.distanceText.setOnClickListener(this.dismissCallback);
        }
        if ((dirtyFlags & 0x8020L) != 0x0L) {
            this.header.setTitle(string);
        }
        // No setter in this class sets bits 0x400, 0x10, 0x4000 or 0x200, and the flags field is
        // private, so mActive, mStartTime, mDuration and mTitle reach their views only through a
        // full rebind.
        if ((dirtyFlags & 0x8400L) != 0x0L) {
            this.controls.setLoading(mActive);
        }
        if ((dirtyFlags & 0x8010L) != 0x0L) {
            this.controls.setTitle(mStartTime);
        }
        if ((dirtyFlags & 0xC000L) != 0x0L) {
            this.controls.setSubtitle(mDuration);
        }
        if ((dirtyFlags & 0x8200L) != 0x0L) {
            this.controls.setSecondaryText(endTime);
        }
        if ((dirtyFlags & 0x8080L) != 0x0L) {
            this.mapContainer.setVisibility(n3);
            ImageViewBindingAdapter.setImageDrawable(this.startButton, drawable);
            this.shareButton.setVisibility(n3);
        }
        if ((dirtyFlags & 0x9000L) != 0x0L) {
            this.locateButton.setVisibility(visibility);
            ImageViewBindingAdapter.setImageDrawable(this.stopButton, drawable2);
            this.statsLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x8800L) != 0x0L) {
            this.actionsLayout.setVisibility(routeVisibility);
            this.summaryLayout.setVisibility(routeVisibility);
        }
        if ((dirtyFlags & 0x9080L) != 0x0L) {
            this.durationText.setVisibility(n5);
        }
        if ((dirtyFlags & 0x8040L) != 0x0L) {
            this.rideInfo.getRoot().setVisibility(n2);
            this.rideInfo.setText(mRideTitle);
        }
        if ((dirtyFlags & 0xA000L) != 0x0L) {
            // A full rebind with a style other than Connected explicitly passes false here.
            this.rideInfo.setFlag(isConnected);
        }
        // The included bindings run last so they apply the values just set on them within this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.bottomSheet);
        ViewDataBinding.executeBindingsOn(this.rideInfo);
        ViewDataBinding.executeBindingsOn(this.controls);
    }
    
    /**
     * Reports pending work if this binding's flags, read under the setters' lock, are non-zero or
     * any of the four included bindings has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.bottomSheet.hasPendingBindings()) {
            return true;
        }
        if (this.rideInfo.hasPendingBindings()) {
            return true;
        }
        if (this.controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Replaces the flags with 0x8000 rather than ORing, since every mask includes that bit and
     * earlier property bits would add nothing; the included bindings are invalidated too before
     * one rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32768L;
        }
        this.header.invalidateAll();
        this.bottomSheet.invalidateAll();
        this.rideInfo.invalidateAll();
        this.controls.invalidateAll();
        this.requestRebind();
    }
    
    static {
        (includes = new IncludedLayouts(27)).setIncludes(0, new String[] { "layout_floater_card" }, new int[] { 15 }, new int[] { R.layout.layout_floater_card });
        // The view in slot 1 hosts two includes bound into slots 13 and 14; slot 0 hosts the
        // floater card at 15 and slot 4 the settings button at 12.
        RideCardBinding.includes.setIncludes(1, new String[] { "layout_microfloater_card", "layout_item_status_bar" }, new int[] { 13, 14 }, new int[] { R.layout.layout_microfloater_card, R.layout.layout_item_status_bar });
        RideCardBinding.includes.setIncludes(4, new String[] { "ride_settings_button" }, new int[] { 12 }, new int[] { R.layout.ride_settings_button });
        (viewsWithIds = new SparseIntArray()).put(R.id.mainCard, 16);
        // Slots 16 to 26 are views looked up by id only; each id maps to its slot in the bindings
        // array.
        RideCardBinding.viewsWithIds.put(R.id.topDividerRide, 17);
        RideCardBinding.viewsWithIds.put(R.id.titles, 18);
        RideCardBinding.viewsWithIds.put(R.id.startRideTitle, 19);
        RideCardBinding.viewsWithIds.put(R.id.warningImage, 20);
        RideCardBinding.viewsWithIds.put(R.id.warningTextView, 21);
        RideCardBinding.viewsWithIds.put(R.id.collapsingLayout, 22);
        RideCardBinding.viewsWithIds.put(R.id.helpDivider, 23);
        RideCardBinding.viewsWithIds.put(R.id.helpText, 24);
        RideCardBinding.viewsWithIds.put(R.id.actionButtons, 25);
        RideCardBinding.viewsWithIds.put(R.id.map, 26);
    }
}
