/*
 * Concrete binding for the settings row. Each setter stores its string, sets its own dirty bit
 * under the lock, notifies observers and requests a rebind, while invalidateAll replaces all bits
 * with the full-rebind bit. executeBindings then copies the title and subtitle into their text
 * views, each only when its own bit or the full-rebind bit is pending. It never touches the icon.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;

/**
 * Data binding for a settings row that shows a title and a subtitle.
 */
public class RideSettingsButtonBindingImpl extends RideSettingsButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is found by its id at index 3. Indexes 0 to 2 are tagged views.
        sViewsWithIds.put(R.id.settingImage, 3);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public RideSettingsButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array and covers indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private RideSettingsButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3, the id-mapped image, becomes the icon,
        // and slots 1 and 2 become the title and subtitle texts.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change made during binding is not
        // dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // Bit 0x1 is set by setTitle, bit 0x2 by setSubtitle, and bit 0x4 by invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setTitle alone leaves 0x1, which matches 0x5 but not 0x6, so only the title
            // view is written.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // After both setTitle and setSubtitle the flags are 0x3, and both views are written in
            // one pass.
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, and it is enough to rebind both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        // The field is assigned before the bit is set, so any pass that sees 0x1 reads this value
        // or a newer one.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 223 is for the title, and id 230 below is for the subtitle.
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
}
