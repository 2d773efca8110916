/*
 * Binds a web-view fragment layout: a progress bar shown while loading and a title that shows the
 * URL, hidden when the URL is null. setUrl and setLoading each set a dirty bit, notify observers
 * and request a rebind, and executeBindings updates only the views for the bits it finds;
 * setViewModel just stores the handler.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class WebViewBindingImpl extends CustomWebViewFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * main maps to slot 3 and webView to slot 4; slots 0 to 2, cast below, hold the root
     * ConstraintLayout, the title view and the progress bar.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public WebViewBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (com.privalio.customviews.CompatWebView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both masks, 0x9 and 0xa, so the next pass refreshes the title and the
            // progress bar.
            mDirtyFlags = 0x8L;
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
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.privalio.item.view.ItemView ViewModel) {
        // Only the handler field changes: no dirty bit is set, no rebind is requested and
        // executeBindings never reads it.
        this.mHandler = ViewModel;
    }
    @Override
    public void setUrl(@androidx.annotation.Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // Bit 0x1 routes to the title text and visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean UrlJavaLangObjectNull = false;
        java.lang.String Url = null;
        int UrlViewVISIBLEViewGONE = 0;
        boolean isLoading = false;
        int isLoadingViewVISIBLEViewGONE = 0;

        Url = this.mUrl;
        isLoading = this.mLoading;

        // The title is hidden while no URL is set.
        if ((dirtyFlags & 0x9L) != 0) {
                    // Only null hides the title; any non-null string keeps it visible. Example:
                    // setUrl(null) gives dirtyFlags 0x1, and 0x1 & 0x9 is nonzero, so the title
                    // receives null text and GONE.
                    UrlJavaLangObjectNull = (Url) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(UrlJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                    UrlViewVISIBLEViewGONE = ((UrlJavaLangObjectNull) ? (androidx.constraintlayout.widget.ConstraintSet.GONE) : (androidx.constraintlayout.widget.ConstraintSet.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                // Example: setLoading(true) gives dirtyFlags 0x2; 0x2 & 0xa is nonzero and 0x2 &
                // 0x9 is zero, so only the progress bar becomes VISIBLE.
                if(isLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                    isLoadingViewVISIBLEViewGONE = ((isLoading) ? (androidx.constraintlayout.widget.ConstraintSet.VISIBLE) : (androidx.constraintlayout.widget.ConstraintSet.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Text and visibility are updated in the same pass under the same mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, Url);
            this.titleView.setVisibility(UrlViewVISIBLEViewGONE);
        }
    }
}
