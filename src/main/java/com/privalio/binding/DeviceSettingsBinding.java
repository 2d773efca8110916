/*
 * Binds a troubleshooting screen with two buttons. The constructor maps eleven views, hands ten of
 * them to the superclass, and calls invalidateAll, which sets the full-refresh bit 2 so that the
 * first executeBindings attaches both button listeners. A primary-button click goes through a
 * ClickListener to onItemClick, which asks the view model to show refreshing. A secondary-button
 * click invokes mCallback1, an IndexedAction built with this binding as its callback, and this
 * class's invoke(int) asks the view model to show its empty state. Both callbacks read the view
 * model field at click time and do nothing while it is null.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.listener.IndexedAction;
import com.privalio.troubleshooting.view.TroubleshootingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DeviceSettingsBinding extends TroubleshootingBinding implements ClickListener.ClickCallback, IndexedAction.IndexedCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final Function0 mCallback1;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.main, 3);
        DeviceSettingsBinding.sViewsWithIds.put(R.id.title_text, 4);
        DeviceSettingsBinding.sViewsWithIds.put(R.id.cardScrollView, 5);
        DeviceSettingsBinding.sViewsWithIds.put(R.id.containerLayout, 6);
        DeviceSettingsBinding.sViewsWithIds.put(R.id.deviceContainer, 7);
        DeviceSettingsBinding.sViewsWithIds.put(R.id.systemContainer, 8);
        DeviceSettingsBinding.sViewsWithIds.put(R.id.bikeContainer, 9);
        DeviceSettingsBinding.sViewsWithIds.put(R.id.pagerContainer, 10);
    }

    public DeviceSettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, DeviceSettingsBinding.sIncludes, DeviceSettingsBinding.sViewsWithIds));
    }

    private DeviceSettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The superclass takes the views in its own parameter order, hence the jumbled indices;
        // every cast must match the view at that index, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[9], (AppCompatButton) bindings[1], (NestedScrollView) bindings[5], (LinearLayoutCompat) bindings[6], (FrameLayout) bindings[7], (ConstraintLayout) bindings[3], (FrameLayout) bindings[10], (AppCompatButton) bindings[2], (FrameLayout) bindings[8], (AppCompatTextView) bindings[4]);
        // -1 is replaced by 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.primaryButton.setTag(null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryButton.setTag(null);
        this.setRootTag(root);
        // Callback ids 1 and 2 are passed along, but neither callback method here reads its index
        // argument.
        this.mCallback2 = new ClickListener(this, 1);
        this.mCallback1 = new IndexedAction(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final TroubleshootingView mViewModel) {
        this.mViewModel = mViewModel;
        // Only bit 1 is set; the listeners need no reattaching because both callbacks read this
        // field when a click happens.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final Unit invoke(final int index) {
        // Read once into a local so the null check and the call see the same reference.
        final TroubleshootingView mViewModel = this.mViewModel;
        boolean hasViewModel = false;
        if (mViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            mViewModel.showEmptyState();
        }
        return null;
    }

    @Override
    public final void onItemClick(final int index, @Nullable final View view) {
        // Same local-copy pattern as invoke: a null view model makes the click a no-op.
        final TroubleshootingView mViewModel = this.mViewModel;
        boolean hasViewModel = false;
        if (mViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            mViewModel.showRefreshing();
        }
    }

    @Override
    protected void executeBindings() {

        long mDirtyFlags;

        synchronized (this) {
            // Reading and clearing the flags under the lock keeps a concurrent setViewModel's bit
            // for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 2 is set only by invalidateAll, so the listeners are attached on a full refresh; a
        // bit-1 change from setViewModel skips this block.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.primaryButton.setOnClickListener(this.mCallback2);
            // Not throttled here: the help it opens is a level navigation, whose own throttle
            // (one last-run time for all) would refuse it right after this click.
            this.secondaryButton.setOnClickListener(v -> this.mCallback1.invoke());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1, which carries no view work of its own.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
