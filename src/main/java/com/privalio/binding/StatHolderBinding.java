/*
 * Fills three text views of a card with three strings. Each setter stores a field, ORs one dirty
 * bit and requests a rebind. executeBindings() takes and clears the bits under the lock and
 * rewrites each text view only when its mask meets them, so changing one string rewrites one view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;

public class StatHolderBinding extends ThreeTextCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only statHolderLinear is looked up by id, into slot 4; slots 0 to 3 are the bound card
        // and texts, matching the casts in the constructor.
        sViewsWithIds.put(R.id.statHolderLinear, 4);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public StatHolderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StatHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the layout tags of the four bound views before setRootTag ties root to this
        // binding.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.card.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any of the bits 0x1 to 0x8 is still set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first-pass bit, included in every mask in executeBindings(), so all three texts are
                // set at once.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // setTitle stores to subtitle (bit 0x1), which executeBindings() writes to titleText.
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        // setSubtitle stores to value (bit 0x4), which executeBindings() writes to subtitleText.
        this.value = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Override
    public void setValue(String Value) {
        // setValue stores to title (bit 0x2), which executeBindings() writes to valueText.
        this.title = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so each write uses the latest stored
        // string, even one stored after the snapshot.
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        java.lang.String value = this.value;

        // Example: setTitle("Speed") sets 0x1; the next pass has flags 0x1, which meets only mask
        // 0x9, so titleText alone becomes "Speed".
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        // Mask 0xc joins the bit 0x4 from setSubtitle with the first-pass bit.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, value);
        }
        // Mask 0xa joins the bit 0x2 from setValue with the first-pass bit.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, title);
        }
    }
}
