/*
 * Binds a ride-issues warning. A message goes into titleView, a nullable Boolean picks which of
 * iconView and dismissView is shown, and two taps forward to a RideErrorListener. Setters store a
 * value, OR a bit into mDirtyFlags and request a pass, and executeBindings applies only the
 * updates whose bits are set, with 0b10000 meaning a full refresh. invalidateAll sets that bit
 * from the constructor, so the first pass sets every bound view and attaches both click listeners.
 * The listener is read only at tap time, so a missing one turns taps into no-ops.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ride.viewmodel.RideErrorListener;
import com.privalio.listener.ClickListener;

public class RideIssuesBinding extends FragmentRideWarningBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are twelve slots and no includes, and these six ids are collected by id alone into
        // slots 6 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 6);
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.gpsIssueBox, 8);
        sViewsWithIds.put(R.id.bluetoothIssueBox, 9);
        sViewsWithIds.put(R.id.shortRideIssueBox, 10);
        sViewsWithIds.put(R.id.tip, 11);
    }

    private final View.OnClickListener clickListener2;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener1;
    /**
     * The bits are 0x1 for the message, 0x4 for visible, 0x8 for the warning and 0x10 for a full
     * refresh.
     */
    private long mDirtyFlags;

    public RideIssuesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RideIssuesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[9]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (FrameLayout) bindings[8]
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[6]
                , (FrameLayout) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        mDirtyFlags = -1L;
        titleView.setTag(null);
        subtitleView.setTag(null);
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        secondaryView.setTag(null);
        dismissView.setTag(null);
        setRootTag(root);
        // Id 2 ends up on subtitleView, which calls onNetworkError, and id 1 on secondaryView,
        // which calls onRideNotFound.
        clickListener2 = new ClickListener(this, 2);
        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean mVisible) {
        this.mVisible = mVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setWarning(RideErrorListener mWarning) {
        this.mWarning = mWarning;
        synchronized (this) {
            // 0x8 is in no mask of executeBindings, so the listener only matters when onItemClick
            // reads it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Ids other than 1 and 2 do nothing.
        switch (sourceId) {
            case (1): {

                RideErrorListener mWarning = this.mWarning;

                boolean warningJavaLangObjectNull = false;

                // process warning.onRideNotFound warning != null
                warningJavaLangObjectNull = (mWarning) != (null);
                if (warningJavaLangObjectNull) {
                    // process warning.onRideNotFound()
                    mWarning.onRideNotFound();
                }
                return;
            }
            case (2): {

                RideErrorListener mWarning = this.mWarning;

                boolean warningJavaLangObjectNull = false;

                // process warning.onNetworkError warning != null
                warningJavaLangObjectNull = (mWarning) != (null);
                if (warningJavaLangObjectNull) {
                    // process warning.onNetworkError()
                    mWarning.onNetworkError();
                }
                return;
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits from a concurrent setter for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String mMessage = this.mMessage;
        final Boolean mVisible = this.mVisible;
        // 0b10100 means visible changed or a full refresh is pending.
        final long visible1 = dirtyFlags & 0b10100;
        int iconVisibility = 0;
        int dismissVisibility = 0;

        if (visible1 != 0) {
            // safeUnbox turns a null Boolean into false, so setVisible(null) behaves like false.
            final boolean visibleValue = ViewDataBinding.safeUnbox(mVisible);
            if (visible1 != 0) {
                if (visibleValue) {
                    dirtyFlags |= 0b1000000;
                    dirtyFlags |= 0b100000000;
                } else {
                    dirtyFlags |= 0b100000;
                    dirtyFlags |= 0b10000000;
                }
            }

            // The two views are exact opposites: visible true shows iconView and hides dismissView
            // with GONE, and false or null does the reverse.
            iconVisibility = (visibleValue) ? View.VISIBLE : View.GONE;
            dismissVisibility = (visibleValue) ? View.GONE : View.VISIBLE;
        }

        // 0x11 means the message changed or a full refresh is pending. A null message is passed on
        // as is.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(titleView, mMessage);
        }

        // The listeners are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            subtitleView.setOnClickListener(clickListener2);
            secondaryView.setOnClickListener(clickListener1);
        }

        // This is the same mask as the visibility branch, so both values were computed before they
        // are applied.
        if ((dirtyFlags & 0x14L) != 0) {
            iconView.setVisibility(iconVisibility);
            dismissView.setVisibility(dismissVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since it has no included layouts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment discards earlier bits, which is harmless because 0x10 is in every
            // mask.
            mDirtyFlags = 0b10000;
        }
        requestRebind();
    }

}
