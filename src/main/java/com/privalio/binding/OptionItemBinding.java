/*
 * Binds one settings option row. Setters for checked, expanded and the tap handler store their
 * value, mark a dirty bit and request a rebind. executeBindings turns expanded into the chevron's
 * visibility and checked into the title's text color, and on a full rebind attaches a click
 * listener to the whole row. A tap on the row reaches onItemClick, which calls onTap on the
 * current setting when one is set. The constructor calls invalidateAll, which forces the first
 * full pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.settings.contract.OptionTapListener;

public class OptionItemBinding extends ItemSettingsRowBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the logo is found by id, at slot 3; the row, chevron and title carry binding tags
        // at slots 0 to 2.
        sViewsWithIds.put(R.id.optionItemLogo, 3);
    }

    // listeners
    private final View.OnClickListener clickListener;
    // 0x1: checked, 0x2: expanded, 0x4: setting, 0x8: full rebind
    private long dirtyFlags = -1L;

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        this.titleView.setTag(null);
        this.chevronView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean mChecked) {
        this.mChecked = mChecked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }


    @Override
    public void setExpanded(boolean mExpanded) {
        this.mExpanded = mExpanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }


    @Override
    public void setSetting(OptionTapListener mSetting) {
        this.mSetting = mSetting;
        synchronized (this) {
            // Bit 0x4 is in none of the masks in executeBindings, because the setting is read only
            // when a tap arrives.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int clickId, View v) {
        // The setting is read at tap time, so replacing it needs no rebind, and a null setting
        // makes the tap do nothing.
        OptionTapListener mSetting = this.mSetting;

        // setting != null
        boolean settingJavaLangObjectNull = false;

        settingJavaLangObjectNull = (mSetting) != (null);
        if (settingJavaLangObjectNull) {
            mSetting.onTap();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass wait for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int j = 0;
        boolean mExpanded = this.mExpanded;
        int mCheckedTitleViewGETCOLORTitleViewGETCOLOR = 0;
        boolean mChecked = this.mChecked;

        // Mask 0xa is the expanded bit or a full rebind: expanded true shows the chevron, and
        // false removes it with GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (mExpanded) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            j = ((mExpanded) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x9 is the checked bit or a full rebind. Example: setChecked(true) sets 0x1 and the
        // title gets optionDisableColor; setChecked(false) gives optionEnableColor.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (mChecked) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Colors are resolved through the title view on each pass that has one of these bits.
            mCheckedTitleViewGETCOLORTitleViewGETCOLOR = ((mChecked)
                    ? (ViewDataBinding.getColorFromResource(this.titleView, R.color.optionDisableColor))
                    : (ViewDataBinding.getColorFromResource(this.titleView, R.color.optionEnableColor)));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.chevronView.setVisibility(j);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleView.setTextColor(mCheckedTitleViewGETCOLORTitleViewGETCOLOR);
        }
        // The listener is attached only on a full rebind, since the same instance serves every
        // setting.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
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
            // Replaces the initial -1 with 0x8, which every mask in executeBindings contains.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
