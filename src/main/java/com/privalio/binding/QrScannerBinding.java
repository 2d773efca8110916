/*
 * Binds a scanner layout, with an included header, to a title and a Refreshable. Each setter ORs
 * one bit into mDirtyFlags and schedules a rebind. executeBindings forwards each value to the
 * header binding only when its bit or the full-rebind bit is set, then flushes the header.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.Refreshable;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class QrScannerBinding extends FragmentScannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // The header layout is included under the root in slot 0, with its binding in slot 1; the
        // scanner view is found by ID in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_header_scan"}, new int[]{1}, new int[]{R.layout.layout_header_scan});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanner, 2);
    }

    public QrScannerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private QrScannerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 1 is the header's binding, cast to FrameListBinding, and slot 2 is the
        // ZBarScannerView.
        super(bindingComponent, view, 1, (ConstraintLayout) objArr[0], (FrameListBinding) objArr[1], (ZBarScannerView) objArr[2]);
        mDirtyFlags = -1;
        this.root.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitle(String mTitle) {
        // Bit 2 feeds mask 10, which passes the title to the header as its label.
        this.mTitle = mTitle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public void setScannerViewModel(Refreshable refreshable) {
        // Bit 4 feeds mask 12, which passes the Refreshable to the header as its item.
        this.mScannerViewModel = refreshable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.mTitle;
        Refreshable refreshable = this.mScannerViewModel;
        // Mask 12 is bit 4 plus the full-rebind bit 8. After setTitle alone, j is 2, so this step
        // is skipped and only setLabel below runs.
        if ((j & 12) != 0) {
            this.toolbar.setItem(refreshable);
        }
        // Mask 10 is the title bit 2 plus the full-rebind bit 8.
        if ((10 & j) != 0) {
            this.toolbar.setLabel(str);
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 matches both masks, so a full rebind pushes the title and the view model
            // together.
            this.mDirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
