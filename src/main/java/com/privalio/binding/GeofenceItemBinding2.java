package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.listener.ClickListener;
import com.privalio.bike.view.GeofenceCallback;

/**
 * Shows the geofence name and, on a click on the row, passes the current geofence to the callback.
 */
public class GeofenceItemBinding2 extends GeofenceItemBindingBase implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.d_2 sIncludes = null;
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

    public GeofenceItemBinding2(@Nullable androidx.databinding.d_2 bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the name text. Neither view has an id entry, so
        // both are found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.z(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GeofenceItemBinding2(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.geofenceNameText.setTag(null);
        this.mGeofenceLayout = (LinearLayoutCompat) bindings[0];
        this.mGeofenceLayout.setTag(null);
        G(root);
        // listeners
        mOnClickListener = new ClickListener(this, 1);
        w();
    }
    @Override
    public boolean u() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void w() {
        synchronized (this) {
                // 0x4 is a full rebind. It sets the click listener once and also forces the name
                // to be written.
                mDirtyFlags = 0x4L;
        }
        C();
    }

    @Override
    public void setGeofence(@Nullable Geofence Geofence) {
        this.mGeofence = Geofence;
        synchronized(this) {
            // Bit 0x1 is the geofence and 0x2 is the callback. The callback bit triggers no view
            // update, because the callback is read at click time.
            mDirtyFlags |= 0x1L;
        }
        d(97);
        super.C();
    }
    @Override
    public void setGeofenceCallback(@Nullable GeofenceCallback GeofenceCallback) {
        this.mGeofenceCallback = GeofenceCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        d(250);
        super.C();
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
        GeofenceCallback geofenceCallback = mGeofenceCallback;
        // geofence
        Geofence geofence = mGeofence;

        geofenceCallbackJavaLangObjectNull = (geofenceCallback) != (null);
        if (geofenceCallbackJavaLangObjectNull) {
            geofenceCallback.onGeofence(geofence);
        }
    }

    @Override
    protected void k() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Geofence geofence = mGeofence;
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
            androidx.databinding.g.d_2.g(this.geofenceNameText, geofenceName);
        }
        // The listener is only attached on a full rebind, so setGeofence and setGeofenceCallback
        // never reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mGeofenceLayout.setOnClickListener(mOnClickListener);
        }
    }
}
