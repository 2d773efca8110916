/*
 * Fills three included InfoText rows from a Bike: value text from the bike's getters and label
 * text from string resources. setBike records the bike and sets bit 0x8, while invalidateAll sets
 * bit 0x10 and invalidates every row. executeBindings takes the bits under the lock, writes values
 * when either bit is set, writes labels only on 0x10, and then runs each row's own bindings.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;

/**
 * Binds the bike details card: three info rows for bike type, frame number and key number.
 */
public class FragmentNotConnectedBikeDetailsBindingImpl extends FragmentNotConnectedBikeDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Slot 1, the layout that holds the three includes. Only its tag is cleared; nothing else
     * writes to it.
     */
    private final LinearLayoutCompat detailsContainer;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x10.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The same item layout is included three times, at indices 2, 3 and 4.
        sIncludes.setIncludes(1, new String[]{"bike_details_data_item", "bike_details_data_item", "bike_details_data_item"}, new int[]{2, 3, 4}, new int[]{R.layout.bike_details_data_item, R.layout.bike_details_data_item, R.layout.bike_details_data_item});
        // There are no extra ids, because every view the constructor reads comes from a binding
        // tag or an include.
        sViewsWithIds = null;
    }

    public FragmentNotConnectedBikeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // There are five slots: 0 is the card, 1 the container, and 2 to 4 the three includes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentNotConnectedBikeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 3 is firstInfo (bike type), 2 secondInfo (frame number), 4 thirdInfo (key number).
        super(bindingComponent, view, 3, (CardView) bindings[0], (InfoTextBinding) bindings[3], (InfoTextBinding) bindings[2], (InfoTextBinding) bindings[4]);
        this.cardView.setTag((Object) null);
        // Each row gets this binding as its container, so its work runs from this binding's
        // executeBindings.
        setContainedBinding(this.firstInfo);
        setContainedBinding(this.secondInfo);
        setContainedBinding(this.thirdInfo);
        this.detailsContainer = (LinearLayoutCompat) bindings[1];
        this.detailsContainer.setTag((Object) null);
        setRootTag(view);
        // Runs last, after the fields are assigned, so the first pass does a full rebind.
        invalidateAll();
    }

    @Override
    public void setBike(Bike mBike) {
        this.mBike = mBike;
        synchronized (this) {
            // 0x8 marks the bike changed.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The bike is copied once into a local, so all three getters read the same object.
        Bike mBike = this.mBike;
        // 0x18 is bike changed (0x8) or full rebind (0x10).
        long bikeFlags = dirtyFlags & 0x18L;
        String bikeType = null;
        String frameNumber;
        String keyNumber;
        // A null bike leaves all three values null, so the rows are cleared rather than keeping
        // old text.
        if (bikeFlags != 0L && mBike != null) {
            // For example, a bike with key K, type T and frame F puts T in firstInfo, F in
            // secondInfo and K in thirdInfo.
            keyNumber = mBike.getKeyNumber();
            bikeType = mBike.getBikeType();
            frameNumber = mBike.getFrameNumber();
        } else {
            frameNumber = null;
            keyNumber = null;
        }
        // With neither bit set the row values stay as they are, so a pass caused only by a row's
        // own change does not overwrite them.
        if (bikeFlags != 0L) {
            this.firstInfo.setFirstText(bikeType);
            this.secondInfo.setFirstText(frameNumber);
            this.thirdInfo.setFirstText(keyNumber);
        }
        // Row labels come from string resources and are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.firstInfo.setSecondText(getRoot().getResources().getString(R.string.bike_dashboard_text_bike_type));
            this.secondInfo.setSecondText(getRoot().getResources().getString(R.string.bike_dashboard_text_frame_number));
            this.thirdInfo.setSecondText(getRoot().getResources().getString(R.string.bike_dashboard_text_key_number));
        }
        // Each row runs its pending work in the order secondInfo, firstInfo, thirdInfo, the same
        // order used by hasPendingBindings and invalidateAll.
        ViewDataBinding.executeBindingsOn(this.secondInfo);
        ViewDataBinding.executeBindingsOn(this.firstInfo);
        ViewDataBinding.executeBindingsOn(this.thirdInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // Pending work in any one row makes this binding report pending too.
        if (this.secondInfo.hasPendingBindings())
            return true;
        if (this.firstInfo.hasPendingBindings())
            return true;
        return this.thirdInfo.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit; each row binding is invalidated as well.
            this.dirtyFlags = 16L;
        }
        // The rows are invalidated before requestRebind, so the scheduled pass rebinds them fully
        // as well.
        this.secondInfo.invalidateAll();
        this.firstInfo.invalidateAll();
        this.thirdInfo.invalidateAll();
        requestRebind();
    }
}
