/*
 * Binds the notification settings layout, whose only bound state is the loading flag. setLoading
 * marks it dirty, and executeBindings passes it to the included progress bar binding, which is
 * invalidated, checked and flushed together with this one.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.feature.notification.view.NotificationSettingsView;

public class NotificationSettingsBinding extends NotificationSettingsFragmentBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;
    static {
        // Five slots: slot 1, the rootLayout container, holds the progress bar include at slot 2,
        // and slots 3 and 4 are id-only views for the title and the recycler view.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(1, 
            new String[] {"layout_loading_progessbar"},
            new int[] {2},
            new int[] {R.layout.layout_loading_progessbar});
        includedViewIds = new SparseIntArray();
        includedViewIds.put(R.id.title_text, 3);
        includedViewIds.put(R.id.notificationSettingsRecyclerView, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout5;

    public NotificationSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, includedViewIds));
    }
    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (ProgressBarBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The 0xc mask in executeBindings covers it and the
                // loading bit 0x4, so either one pushes loading into the child.
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NotificationSettingsView ViewModel) {
        // Only stores the view model in mHandler. It sets no dirty bit, notifies nothing and
        // schedules no rebind.
        this.mHandler = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean mLoading = false;

        // Read on every pass but passed on only when the mask matches. For example,
        // setLoading(true) sets 0x4, 0x4 & 0xc is nonzero, and the child receives true.
        mLoading = this.mLoading;
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarBinding.setLoading(mLoading);
        }
        // Runs the child's own pending bindings after it has received the loading value.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
