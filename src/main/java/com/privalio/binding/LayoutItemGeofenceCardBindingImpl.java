/*
 * Renders a geofence card. On each rebind it copies the geofence's name into the text view, and on
 * a full rebind it attaches a click listener to the root layout. Each setter stores its value, ORs
 * a bit into mDirtyFlags under the instance lock and requests a rebind. executeBindings snapshots
 * and clears those bits under that lock, then writes only the views whose bits were set. Clicks
 * arrive through ClickListener in onItemClick, which reads the callback and geofence fields at
 * that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.listener.ClickListener;
import com.privalio.bike.view.GeofenceCallback;

/**
 * Shows the geofence name and, on a click on the row, passes the current geofence to the callback.
 */
public class LayoutItemGeofenceCardBindingImpl extends LayoutItemGeofenceCardBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayoutCompat mGeofenceLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutItemGeofenceCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the name text. Neither view has an id entry, so
        // both are found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemGeofenceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.geofenceName.setTag(null);
        this.mGeofenceLayout = (LinearLayoutCompat) bindings[0];
        this.mGeofenceLayout.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This reads the flags under the same lock the setters write them with, so a bit set
            // on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is a full rebind. It sets the click listener once and also forces the name
                // to be written.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setGeofence(@Nullable Geofence Geofence) {
        this.geofence = Geofence;
        synchronized(this) {
            // Bit 0x1 is the geofence and 0x2 is the callback. The callback bit triggers no view
            // update, because the callback is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable GeofenceCallback GeofenceCallback) {
        this.callback = GeofenceCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    /**
     * The geofence passed on may be null. The only check is that a callback exists, and without
     * one the click is dropped.
     */
    @Override
    public final void onItemClick(int view, View viewSource) {
        // geofenceCallback != null
        boolean geofenceCallbackJavaLangObjectNull = false;
        // geofenceCallback
        GeofenceCallback geofenceCallback = callback;
        // geofence
        Geofence geofence = this.geofence;

        geofenceCallbackJavaLangObjectNull = (geofenceCallback) != (null);
        if (geofenceCallbackJavaLangObjectNull) {
            // Both fields were copied to locals before the test, so the callback that is checked
            // for null is the same one that is invoked.
            geofenceCallback.onGeofence(geofence);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen in one locked block. A setter that runs while views
            // are being written sets a fresh bit and gets its own rebind, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Geofence geofence = this.geofence;
        // geofence name, read only when the geofence changed
        String geofenceName = null;

        // A null geofence leaves the name null, which clears the text view rather than keeping the
        // old name.
        if ((dirtyFlags & 0x5L) != 0) {
            if(geofence != null) {
                geofenceName = geofence.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.geofenceName, geofenceName);
        }
        // The listener is only attached on a full rebind, so setGeofence and setGeofenceCallback
        // never reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mGeofenceLayout.setOnClickListener(mOnClickListener);
        }
    }
}
