/*
 * Binds a toolbar header with title and subtitle text views; each shows its string and is hidden
 * when that string is null. setTitle and setSubtitle store the value, set their dirty bit and
 * request a rebind. executeBindings takes the bits under the lock and updates only the text view
 * whose bit, or the full-rebind bit, is set. The toolbar, title view, demo button, back frame and
 * logo are found by resource id and handed to the base class without any bound values.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privalio.axa.R;

public class ToolbarBinding extends com.privalio.binding.ToolbarCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.cnt_demo_btn, 5);
        sViewsWithIds.put(R.id.backFrame, 6);
        sViewsWithIds.put(R.id.logo, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    public ToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 2 are the tagged views (the root and the two text views), and
        // 3 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is 0x4, which both the 0x5 and 0x6 masks include. A fresh
                // binding therefore applies title and subtitle even while both are still null,
                // which leaves both views GONE.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView1ANDROIDVISIBILITYANDROIDVISIBILITYGONE = 0;
        java.lang.String subtitle = this.subtitle;
        int mboundView2ANDROIDVISIBILITYANDROIDVISIBILITYVISIBLE = 0;
        java.lang.String title = this.title;

        boolean titleNotNull = false;
        boolean subtitleNotNull = false;

        // 0x5 is title (0x1) or full rebind. Only null hides the view: an empty title string still
        // leaves it VISIBLE, showing nothing.
        if ((dirtyFlags & 0x5L) != 0) {

                // read title != null
                titleNotNull = (title) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(titleNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read title != null ? View.VISIBLE : View.GONE
                mboundView1ANDROIDVISIBILITYANDROIDVISIBILITYGONE = (titleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The subtitle follows the same rule under mask 0x6. For example, setSubtitle(null) after
        // a visible subtitle sets empty text and GONE, so the view stops taking space.
        if ((dirtyFlags & 0x6L) != 0) {

                // read subtitle != null
                subtitleNotNull = (subtitle) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(subtitleNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read subtitle != null ? View.VISIBLE : View.GONE
                mboundView2ANDROIDVISIBILITYANDROIDVISIBILITYVISIBLE = (subtitleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text is set even when null, which clears any previous title at the same time the
            // view is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            this.mboundView1.setVisibility(mboundView1ANDROIDVISIBILITYANDROIDVISIBILITYGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subtitle);
            this.mboundView2.setVisibility(mboundView2ANDROIDVISIBILITYANDROIDVISIBILITYVISIBLE);
        }
    }
    // dirty flags: 0x1 title, 0x2 subtitle, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
