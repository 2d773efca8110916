/*
 * Binds a registration error screen that has three included layouts, and routes four clicks to a
 * sync presenter. Every listener and string is set only on a full refresh (bit 0x40), because none
 * of them depends on a variable. setEnabled (bit 0x20) later changes only the loading state of
 * progressBars. The click handlers read syncView at click time, so setSyncView needs no view
 * update. After its own updates, each pass runs the pending bindings of the included layouts, and
 * invalidateAll and hasPendingBindings reach into them too.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.registration.view.SyncView;
import com.privalio.listener.ClickListener;

/**
 * Binding for the bike registration screen. Four click ids route to presenter actions, and
 * enabled drives the loading state of the progress include.
 */
public class BikeRegistrationBindingImpl extends FrameSearchWarningBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView2;
    /**
     * Each listener carries an id that is passed back to onItemClick. They are created once in the
     * constructor and attached on the full-refresh pass.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Bits: 0x10 syncView, 0x20 enabled, 0x40 full refresh. It starts as all ones until the
     * constructor's invalidateAll sets it to 0x40.
     */
    private long mDirtyFlags = -1;

    static {
        // Eleven slots in all. The root at slot 0 includes the progress layout at slot 7, and slot
        // 2 includes two layouts at slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
                0
                , new String[]{"layout_bike_registration_progress"}
                , new int[]{7}
                , new int[]{R.layout.layout_bike_registration_progress}
        );
        sIncludes.setIncludes(
                2
                , new String[]{"layout_header_title_subtitle_bike_registration_error", "layout_error_bike_registration"}
                , new int[]{8, 9}
                , new int[]{R.layout.layout_header_title_subtitle_bike_registration_error, R.layout.layout_error_bike_registration}
        );
        sViewsWithIds = new SparseIntArray();
        // Only the bottom linear layout is found by id, at slot 10.
        sViewsWithIds.put(R.id.error_bike_frame_bottom_linear, 10);
    }

    public BikeRegistrationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BikeRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[1]
                , (ProgressBarsBinding) bindings[7]
                , (AppCompatButton) bindings[6]
                , (TextFrameBinding) bindings[9]
                , (LinearLayoutCompat) bindings[10]
                , (LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding) bindings[8]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatButton) bindings[5]
        );
        this.frameLayout.setTag(null);
        // The included bindings are registered as children of this one, so their rebinds are
        // driven from this binding.
        setContainedBinding(this.progressBars);
        this.primaryButton.setTag(null);
        setContainedBinding(this.textFrame);
        setContainedBinding(this.textPair);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 match the cases in onItemClick. executeBindings attaches 1 to frameLayout, 2
        // to secondText, 3 to actionButton and 4 to primaryButton.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 4);
        // This must come after the callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // Only the setLoading branch reads this bit, through mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSyncView(@Nullable SyncView syncView) {
        this.syncView = syncView;
        synchronized (this) {
            // No branch in executeBindings tests 0x10. A new presenter takes effect on the next
            // click, because onItemClick reads the field at that moment.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 2:
                // presenter
                SyncView presenter = this.syncView;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.stopSync();
                }
                return;
            case 3:
                // presenter
                presenter = this.syncView;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.stopSync();
                }
                return;
            case 1:
                // presenter
                presenter = this.syncView;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.stopSync();
                }
                return;
            case 4:
                // presenter
                presenter = this.syncView;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.startSync();
                }
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // enabled is read on every pass but applied only when bit 0x20 or 0x40 is set.
        boolean showErrorBoolean = false;
        String errorPairFrameResourcesGetStringR1Id = null;
        showErrorBoolean = this.enabled;

        // The strings are loaded only on a full refresh. Otherwise they stay unused, because the
        // branch that applies them checks the same bit.
        String errorPairFrameResourcesGetStringR = "";
        if ((dirtyFlags & 0x40L) != 0) {
            errorPairFrameResourcesGetStringR = getRoot().getResources().getString(R.string.incorrect_frame_no_title);
            errorPairFrameResourcesGetStringR1Id = getRoot().getResources().getString(R.string.incorrect_frame_no_description);
        }

        if ((dirtyFlags & 0x40L) != 0) {
            this.frameLayout.setOnClickListener(mCallback1);
            this.primaryButton.setOnClickListener(mCallback4);
            // The primary text gets the title string and the secondary text gets the description
            // string.
            this.textPair.setPrimaryText(errorPairFrameResourcesGetStringR);
            this.textPair.setSecondaryText(errorPairFrameResourcesGetStringR1Id);
            // firstText gets a fixed example string, also only on a full refresh.
            TextViewBindingAdapter.setText(this.firstText, firstText.getResources().getString(R.string.example_input_framenumber));
            this.secondText.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The loading state of progressBars follows enabled: true means loading.
            this.progressBars.setLoading(showErrorBoolean);
        }
        // The included bindings run their pending work after this pass has pushed values into
        // them, so setLoading and the text pair take effect in the same pass.
        ViewDataBinding.executeBindingsOn(this.progressBars);
        ViewDataBinding.executeBindingsOn(this.textPair);
        ViewDataBinding.executeBindingsOn(this.textFrame);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True if this binding or any of its three includes still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBars.hasPendingBindings()) {
            return true;
        }
        if (textPair.hasPendingBindings()) {
            return true;
        }
        if (textFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // A full refresh cascades into each include before the pass is scheduled.
        progressBars.invalidateAll();
        textPair.invalidateAll();
        textFrame.invalidateAll();
        requestRebind();
    }
}
