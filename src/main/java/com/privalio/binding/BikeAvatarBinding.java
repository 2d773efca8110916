package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.statistics.listener.WeekClickListener;
import com.privalio.statistics.model.WeekPickerModel;
import com.privalio.listener.IndexedAction;
import com.privalio.util.ViewUtils;

/**
 * Binds one week-picker cell: selection controls the visibility of the root view, label goes to
 * dayText, and the week number goes to dateText.
 */
public class BikeAvatarBinding extends WeekPickerItemBinding implements IndexedAction.IndexedCallback {
    private static final ViewDataBinding.d_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // listeners
    private final kotlin.y.b.a clickCallback;

    static {
        sViewsWithIds.put(R.id.bikeAvatareCircleOverlayView, 4);
        sViewsWithIds.put(R.id.bikeAvatareOverlayView, 5);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public BikeAvatarBinding(androidx.databinding.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.z(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BikeAvatarBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.root.setTag(null);
        this.card.setTag(null);
        this.dayText.setTag(null);
        this.dateText.setTag(null);
        G(root);
        // listeners
        clickCallback = new IndexedAction(this, 1);
        w();
    }

    @Override
    public boolean u() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void w() {
        synchronized(this) {
                // 0x10 is the first-pass bit. It is in every mask in k() and is the only bit that
                // attaches the click callback.
                mDirtyFlags = 0x10L;
        }
        C();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        d(142);
        super.C();
    }
    @Override
    public void setDayState(WeekClickListener DayState) {
        this.dayState = DayState;
        synchronized(this) {
            // The dayState bit 0x4 is never tested in k(). invoke() reads the field when a click
            // happens.
            mDirtyFlags |= 0x4L;
        }
        d(250);
        super.C();
    }
    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        d(253);
        super.C();
    }
    @Override
    public void setWeek(WeekPickerModel Week) {
        this.week = Week;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        d(254);
        super.C();
    }

    @Override
    public final kotlin.s invoke(int value) {
        // localize variables for thread safety
        // dayState
        WeekClickListener dayState = this.dayState;
        // dayState != null
        boolean dayStateNotNull = (dayState) != (null);
        if (dayStateNotNull) {
            dayState.onWeekClick();
        }
        // Returns null to the Kotlin function caller in place of the Unit instance.
        return null;
    }

    @Override
    protected void k() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        java.lang.String label = this.label;
        WeekPickerModel week = this.week;
        int weekCount = 0;
        java.lang.String weekString = null;
        int selectedViewVISIBLEViewINVISIBLE = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (selected) {
                        // 0x20 and 0x40 only record the branch that was taken; nothing reads them
                        // later.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read selected ? View.VISIBLE : View.INVISIBLE
            selectedViewVISIBLEViewINVISIBLE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // With a null week, weekCount stays 0, so the text is formatted with week 0.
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
        if ((dirtyFlags & 0x10L) != 0) {
            ViewUtils.setClickCallback(this.card, clickCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.g.d_2.g(this.dayText, label);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.g.d_2.g(this.dateText, weekString);
        }
    }
}
