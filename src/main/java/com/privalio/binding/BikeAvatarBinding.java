/*
 * Binds one week-picker item: the selected flag shows or hides the root, the label fills dayText,
 * the week's count is formatted into dateText through R.string.week_no, and a click on the card
 * runs dayState.onClick(). Each setter stores its field, ORs one dirty bit, notifies its property
 * id and requests a rebind. executeBindings() takes and clears the bits under the lock, then
 * updates only the views whose mask meets them.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.statistics.listener.WeekClickListener;
import com.privalio.statistics.model.WeekPickerModel;
import com.privalio.listener.IndexedAction;
import com.privalio.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BikeAvatarBinding extends WeekPickerItemBinding implements IndexedAction.IndexedCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two overlay view ids to slots 4 and 5 of the array that mapBindings fills; the
     * private constructor casts bindings[4] and bindings[5] to image views, so these indices and
     * those casts must agree.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // listeners
    private final Function0 clickCallback;

    static {
        sViewsWithIds.put(R.id.bikeAvatareCircleOverlayView, 4);
        sViewsWithIds.put(R.id.bikeAvatareOverlayView, 5);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public BikeAvatarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns six views: slots 0 to 3 are the bound views that the constructor
        // casts, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BikeAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags the layout used to locate the bound views, then setRootTag ties root to
        // this binding.
        this.root.setTag(null);
        this.card.setTag(null);
        this.dayText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new IndexedAction(this, 1);
        // Runs after clickCallback is assigned, because the pass it requests hands clickCallback
        // to ViewUtils.setOnClickAction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x4 from setDayState, which changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the first-pass bit. It is in every mask in executeBindings() and is the only bit that
                // attaches the click callback.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x11, which recomputes only the root's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setDayState(WeekClickListener DayState) {
        this.dayState = DayState;
        synchronized(this) {
            // The dayState bit 0x4 is never tested in executeBindings(). invoke() reads the field when a click
            // happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            // Bit 0x2 reaches mask 0x12, so only dayText is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setWeek(WeekPickerModel Week) {
        this.week = Week;
        synchronized(this) {
            // Bit 0x8 reaches mask 0x18; a null week still reformats dateText, with a count of 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    /**
     * IndexedAction calls this with the index 1 given in the constructor; a null dayState makes
     * the click do nothing, and the Unit result is null.
     */
    @Override
    public final Unit invoke(int value) {
        // localize variables for thread safety
        // dayState
        WeekClickListener dayState = this.dayState;
        // dayState != null
        boolean dayStateNotNull = (dayState) != (null);
        if (dayStateNotNull) {
            dayState.onClick();
        }
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under one lock means a setter that runs during this pass
            // adds its bit to a fresh value and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        java.lang.String label = this.label;
        WeekPickerModel week = this.week;
        int weekCount = 0;
        java.lang.String weekString = null;
        int selectedViewVISIBLEViewINVISIBLE = 0;
        // Example: selected true gives VISIBLE; false gives INVISIBLE, which hides the root but
        // keeps its layout space. Bits 0x40 and 0x20 mark the branch taken, in the local copy
        // only.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read selected ? View.VISIBLE : View.INVISIBLE
            selectedViewVISIBLEViewINVISIBLE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Example: a week whose getWeekCount() is 12 formats week_no with 12; a null week leaves
        // weekCount at 0.
        if ((dirtyFlags & 0x18L) != 0) {
            if (week != null) {
                // read week.getWeekCount()
                weekCount = week.getWeekCount();
            }

            // read @string/week_no
            weekString = this.dateText.getResources().getString(R.string.week_no, Integer.valueOf(weekCount));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.root.setVisibility(selectedViewVISIBLEViewINVISIBLE);
        }
        // The callback object never changes, so it is attached only on the first-pass bit.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewUtils.setOnClickAction(this.card, clickCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.dayText, label);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, weekString);
        }
    }
}
