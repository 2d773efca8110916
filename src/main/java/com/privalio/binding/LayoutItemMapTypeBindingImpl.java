/*
 * Renders a map type row and turns a click anywhere on the container into onMapSwitched on the
 * current listener. Each setter stores its value, ORs in a dirty bit under the lock, notifies its
 * property id and requests a rebind. executeBindings snapshots and clears the bits, then updates
 * only the views whose inputs changed. Selection drives check visibility and background color, the
 * model drives icon and label, and a full rebind attaches the click listener. The listener is read
 * at click time, so it can change without a rebind.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.filter.model.MapTypeModel;
import com.privalio.d.l.filter.view.MapSwitchListener;

/**
 * Binds one selectable map-type row: icon, label, check mark, background color, and a click that
 * switches the map.
 */
public class LayoutItemMapTypeBindingImpl extends LayoutItemMapTypeBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * This starts at 0, the constructor sets it to -1, and invalidateAll then replaces that with
     * 0x8, so the first bind is always a full one.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutItemMapTypeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the container at 0, the icon at 1, the check at 2 and the label at
        // 3. These must match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutItemMapTypeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (LinearLayoutCompat) bindings[0]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[2]
                );
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        this.check.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setSelected(boolean selected) {
        // Bit assignment: 0x1 is selected, 0x2 is the model, 0x4 is the option listener, and 0x8
        // is a full rebind.
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setSelection(@Nullable MapTypeModel mapTypeSelection) {
        this.mSelection = mapTypeSelection;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setOption(@Nullable MapSwitchListener mapTypeOption) {
        this.mOption = mapTypeOption;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The option listener's bit 0x4 is never tested in executeBindings, because clicks read
        // mMapTypeOption at click time.
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // The field is copied once, so the null test and the call use the same listener even if
        // setOption runs in between.
        @Nullable MapSwitchListener mapTypeOptionJavaLangObjectNull = mOption;
        boolean mapTypeOptionJavaLangObjectNull1 = false;

        mapTypeOptionJavaLangObjectNull1 = (mapTypeOptionJavaLangObjectNull) != (null);
        if (mapTypeOptionJavaLangObjectNull1) {
            mapTypeOptionJavaLangObjectNull.onMapSwitched();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isSelected;
        int checkVISIBLEInvisible;
        String labelJavaLangStringMapTypeSelectionGetMapType;
        int mapTypeImageRes;
        MapTypeModel mapTypeSelection;
        boolean selected;
        int containerBackgroundColor;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selected = mSelected;
        mapTypeSelection = mSelection;
        isSelected = false;
        checkVISIBLEInvisible = 0;
        labelJavaLangStringMapTypeSelectionGetMapType = null;
        mapTypeImageRes = 0;
        containerBackgroundColor = 0;
        
        // 0x9 is the selected bit plus a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                isSelected = selected;
                if (isSelected) {
                    // Bits 0x10 to 0x80 only record which branch ran. Nothing below reads them.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // INVISIBLE rather than GONE keeps the check's space, so the row width does not shift
            // when selection changes.
            checkVISIBLEInvisible = selected ? View.VISIBLE : View.INVISIBLE;
            // The colors are resolved from resources through the container each time the selected
            // bit or a full rebind applies.
            containerBackgroundColor = selected
                                                   ? getColorFromResource(container, R.color.mapTypeSelectedBgColor)
                                                   : getColorFromResource(container, R.color.mapTypeDeSelectedBgColor);
        }
        // 0xa is the model bit or a full rebind. setSelection alone gives 0x2: 0x2 & 0xa = 0x2
        // updates the icon and label, while 0x2 & 0x9 = 0 leaves the background and check
        // unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            // If the model is null, the image resource stays 0 and the label stays null.
            if (mapTypeSelection != null) {
                mapTypeImageRes = mapTypeSelection.getMapTypeImageRes();
                labelJavaLangStringMapTypeSelectionGetMapType = mapTypeSelection.getMapType();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Passing resource 0 leaves the icon with no drawable, which is what a null model
            // produces.
            this.icon.setImageResource(mapTypeImageRes);
            TextViewBindingAdapter.setText(this.label, labelJavaLangStringMapTypeSelectionGetMapType);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The resolved color is wrapped as a drawable and set as the container background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBackgroundColor));
            this.check.setVisibility(checkVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached once, on a full rebind only.
            this.container.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock the setters write them with, so a pending
            // change from another thread is reported.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
