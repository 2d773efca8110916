/*
 * Maps the login web view layout into a two-slot array, hands the web view to the parent and keeps
 * the root itself. Its dirty mask only tracks whether a pass is due: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Binds a layout whose only mapped view is the web view; it has no variables, so a rebind only
 * clears the dirty state.
 */
public class FragmentLoginWebviewBindingImpl extends FragmentLoginWebviewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view sits at slot 1 of the bindings array and the root at slot 0, which gives an
        // array size of 2.
        sViewsWithIds.put(R.id.webView, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until its first executeBindings
     * run.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginWebviewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentLoginWebviewBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (WebView) bindings[1]
        );

        // Slot 0 holds the root because it is the view passed in, and its tag is cleared once
        // mapping is done.
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);

        setRootTag(root);
        // Replaces the initial all-ones mask with 0x1 and queues the first pass, which clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so a rebind only has to clear the flags for
            // hasPendingBindings to report false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so it never sees a half-written long.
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
            // Bit 0x1 is the only flag this binding uses; any nonzero value marks it as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass. Without it the mask would stay set and the binding would keep
        // reporting pending.
        requestRebind();
    }
}
