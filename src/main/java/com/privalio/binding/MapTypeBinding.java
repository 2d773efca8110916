/*
 * Concrete binding for a map screen with a floating action button, a back button, a map-type card
 * and list, and a location history map. It wires the fab and back button to click listeners that
 * call back into onItemClick, which forwards to the inherited VisibilityListener state: the fab
 * shows, the back button hides. A dirty-flag long tracks whether the listeners still need
 * attaching; invalidateAll sets it, and executeBindings clears it and applies the pending work.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.base.VisibilityListener;
import com.privalio.listener.ClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

public class MapTypeBinding extends MapFabBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final View.OnClickListener firstClickListener;
    @NonNull
    private final View.OnClickListener secondClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, the only
     * bit executeBindings checks.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids go to fixed slots 3 to 5 of the bindings array; slots 0 to 2 are the
        // tagged views found by mapBindings, which is why 6 is the array size below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapTypeCard, 3);
        sViewsWithIds.put(R.id.mapTypeRecyclerView, 4);
        sViewsWithIds.put(R.id.mapLocationHistory, 5);
    }

    public MapTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MapTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
                (FloatingActionButton) bindings[1],
                (FrameLayout) bindings[0],
                (MapView) bindings[5],
                (CardView) bindings[3],
                (RecyclerView) bindings[4]);
        // Clears the binding tags mapBindings used to find these views, so the tags are free after
        // lookup.
        this.backButton.setTag(null);
        this.fab.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        VisibilityListener state = this.state;
        boolean stateJavaLangObjectNull = false;


        // Clicks that arrive while state is null do nothing.
        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {

            // 1 is the fab's listener, 2 the back button's
            if (position == 1) {
                {
                    state.onShow();
                }
            } else if (position == 2) {
                {
                    state.onHide();
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Note that a read of a dirty flag could produce a false positive, but that's OK because
            // it would just cause us to call the binder a little more often than we need to.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x2 comes from invalidateAll or the initial -1L, so the listeners are attached after a
        // full invalidation and not on other rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.secondClickListener);
            this.fab.setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
