/*
 * Binds one checkable row: a subtitle and a checked flag are pushed onto a single checked text
 * view, and taps on that view go to a notification settings handler. Each setter stores its value,
 * sets a dirty bit under the lock and requests a rebind. executeBindings then takes and clears the
 * bits and updates only the matching parts, while the handler is read only when a click arrives.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.feature.notification.view.NotificationSettingsHandler;
import com.privalio.listener.ClickListener;

public class CheckableItemBinding extends NotificationSettingsBodyBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback3;
    /**
     * Dirty bits: 0x1 subtitle, 0x2 settings, 0x4 checked, 0x8 full rebind; the -1 start value is
     * overwritten by the invalidateAll call that ends the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }


    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the root; slot 0 is passed on as the container
        // and slot 1 as the toggle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        );
        this.toggle.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        // Called last so the first binding pass, which attaches mCallback3 to the toggle, finds
        // every field assigned.
        invalidateAll();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setSettings(NotificationSettingsHandler Settings) {
        this.settings = Settings;
        synchronized(this) {
            // No binding step tests bit 0x2; onItemClick looks the handler up at click time, so no
            // view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View v) {
        // localize variables for thread safety
        // settings
        NotificationSettingsHandler settings = this.settings;
        // settings != null
        boolean settingsJavaLangObjectNull = false;



        settingsJavaLangObjectNull = (settings) != (null);
        if (settingsJavaLangObjectNull) {




            settings.onSelected(v);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits that survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // subtitle
        java.lang.String subtitle = this.subtitle;
        // checked
        boolean checked = this.checked;

        // 0xc is checked or full rebind. After only setChecked the copy is 0x4: 0x4 & 0xc is
        // nonzero, so the toggle is updated, while 0x4 & 0x9 is zero, so its text is left alone.
        if ((dirtyFlags & 0xcL) != 0) {

                this.toggle.setChecked(checked);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.toggle.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                TextViewBindingAdapter.setText(this.toggle, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
