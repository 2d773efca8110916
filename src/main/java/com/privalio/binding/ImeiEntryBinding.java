/*
 * Binds an IMEI-entry layout, with two included layouts, to a loading flag, an error flag and a
 * SettingsView. Each setter ORs one bit into mDirtyFlags and schedules a rebind. executeBindings
 * takes a snapshot of the flags and forwards the loading state and error visibility to the
 * included bindings. On a full rebind it also sets the fixed title, the fixed subtitle and the
 * submit listener, and it flushes both included bindings at the end.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.SettingsView;
import com.privalio.listener.ClickListener;

public class ImeiEntryBinding extends FragmentRegisterBikeImeiNoBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    /**
     * Bit 4 is the loading flag, bit 16 the view model and bit 32 a full rebind. executeBindings
     * also tests bit 8 through mask 40.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        // Both layouts are included directly under the root in slot 0, with their bindings in
        // slots 2 and 3. The views found by ID take slots 4 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle"}, new int[]{2, 3}, new int[]{R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enterImeiNoScrollView, 4);
        sViewsWithIds.put(R.id.mainContentLinear, 5);
        sViewsWithIds.put(R.id.imeiNoEdtTxtFirst, 6);
        sViewsWithIds.put(R.id.imeiNoEdtTxtSecond, 7);
        sViewsWithIds.put(R.id.imeiNoEdtTxtThird, 8);
        sViewsWithIds.put(R.id.enter_imei_no_next_frame, 9);
    }

    public ImeiEntryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ImeiEntryBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slots 2 and 3 hold the included bindings, slot 1 is submitButton, and slot 0 is the root
        // kept in mboundView0.
        super(bindingComponent, root, 2, (ProgressBarsBinding) objArr[2], (TheftInfoBinding) objArr[3], (AppCompatButton) objArr[1], (FrameLayout) objArr[9], (ScrollView) objArr[4], (AppCompatEditText) objArr[6], (AppCompatEditText) objArr[7], (AppCompatEditText) objArr[8], (LinearLayoutCompat) objArr[5]);
        mDirtyFlags = -1;
        setContainedBinding(this.includeHeader);
        setContainedBinding(this.includeProgress);
        this.submitButton.setTag(null);
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the only listener, and onItemClick ignores its id.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // com.privalio.binding.FragmentRegisterBikeImeiNoBinding
    public void setLoading(boolean z) {
        // Bit 4 feeds mask 36, which passes mIsBusy to the included header binding.
        this.mIsBusy = z;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override // com.privalio.binding.FragmentRegisterBikeImeiNoBinding
    public void setViewModel(SettingsView settingsView) {
        // The view model is read only when submitButton is clicked, so a new model is used from
        // the next click.
        this.mViewModel = settingsView;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override // com.privalio.listener.ClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        SettingsView settingsView = this.mViewModel;
        if ((settingsView != null ? 1 : 0) != 0) {
            settingsView.openSettings();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean z = this.mIsBusy;
        boolean mHasError = this.mHasError;
        // Mask 40 is bit 8 plus the full-rebind bit 32. When mHasError is true, the included
        // progress layout's root is set to GONE; otherwise it is VISIBLE.
        long j3 = j & 40;
        if (j3 != 0) {
            if (j3 != 0) {
                j = mHasError ? j | 128 : j | 64;
            }
            i = mHasError ? View.GONE : View.VISIBLE;
        } else {
            i = 0;
        }
        // Mask 36 is the loading bit 4 plus 32, so a setLoading call only updates the header's
        // loading state.
        if ((j & 36) != 0) {
            this.includeHeader.setLoading(z);
        }
        if ((j & 40) != 0) {
            this.includeProgress.getRoot().setVisibility(i);
        }
        // Runs only on a full rebind, because the title, the subtitle and the listener never
        // change afterwards.
        if ((32 & j) != 0) {
            this.includeProgress.setSubtitle(getRoot().getResources().getString(R.string.complete_your_imei_description));
            this.includeProgress.setTitle(getRoot().getResources().getString(R.string.enter_your_imei_title));
            this.submitButton.setOnClickListener(this.mCallback1);
        }
        // The included bindings are flushed after the values above are pushed, so their own passes
        // use them.
        executeBindingsOn(this.includeHeader);
        executeBindingsOn(this.includeProgress);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeHeader.hasPendingBindings()) {
            return true;
        }
        if (this.includeProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only bit 32 is set, which matches every mask in executeBindings. Both included bindings
        // are invalidated as well.
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        this.includeHeader.invalidateAll();
        this.includeProgress.invalidateAll();
        requestRebind();
    }
}
