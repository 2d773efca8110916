/*
 * Binds an empty-state layout whose only bound behaviour is the button's click, which asks the
 * current GeofenceMapView to show loading. The constructor builds one ClickListener with this
 * binding as its callback, and the first executeBindings attaches it to the button. Each click
 * reads the geofenceMapView field at that moment, so setting a new view takes effect without a
 * rebind.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class GeofenceEmptyBinding extends ActionButtonBinding implements com.privalio.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id into slots 2 to 5; slots 0 and 1, the root layout and
        // the button, are not in this map.
        sViewsWithIds.put(R.id.geofence_empty_image, 2);
        sViewsWithIds.put(R.id.geofence_empty_text_holder, 3);
        sViewsWithIds.put(R.id.noGeofenceTxtView, 4);
        sViewsWithIds.put(R.id.descriptionNoGeofenceTxtView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public GeofenceEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GeofenceEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.privalio.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit and the only one executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGeofenceMapView(@Nullable com.privalio.geofence.view.GeofenceMapView Handler) {
        this.geofenceMapView = Handler;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this setter changes no view; the listener
            // picks up the new value at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Set only by invalidateAll, so the listener is attached on the first pass and reattached
        // only on a later full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
                this.button.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        com.privalio.geofence.view.GeofenceMapView geofenceMapView = this.geofenceMapView;


        // handler != null
        handlerJavaLangObjectNull = (geofenceMapView) != (null);
        // With no GeofenceMapView set, a click does nothing.
        if((handlerJavaLangObjectNull)) {
            geofenceMapView.showLoading();
        }
    }
}
