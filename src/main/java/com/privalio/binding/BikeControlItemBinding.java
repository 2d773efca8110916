package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.listener.ClickListener;
import com.privalio.bike.view2.CameraView;

/**
 * Binds the control row: the label text goes to controlLabel, and a click anywhere on controlFrame
 * is forwarded to the controller.
 */
public class BikeControlItemBinding extends ControlItemBindingBase implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;
    // listeners
    @Nullable
    private final View.OnClickListener mOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BikeControlItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    /**
     * The index each view is read from must match the slot the layout scan wrote it to: 0 is the
     * root layout, 1 the frame, 2 the label.
     */
    private BikeControlItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        this.frameLayout.setTag(null);
        this.controlLayout.setTag(null);
        this.controlText.setTag(null);
        // The root is registered before the click listener exists, and invalidateAll() runs last so that the
        // first pass binds both the listener and the label.
        setRootTag(root);
        // listeners
        mOnClickListener = new ClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 marks a full rebind. It replaces rather than ORs, so any pending bits
                // are folded into it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Label) {
        this.title = Label;
        synchronized(this) {
            // Bit 0x1 is the label and bit 0x2 is the controller. Only the label bit feeds executeBindings(),
            // because the controller is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Override
    public void setCameraView(@Nullable CameraView Controller) {
        this.cameraView = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    /**
     * With no controller set, a click is ignored and does nothing.
     */
    @Override
    public final void onItemClick(int view, View viewSource) {
        // controller
        CameraView controller = this.cameraView;
        // controller != null
        boolean controllerJavaLangObjectNull = false;

        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            controller.onBackPressed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter racing with this
            // pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Label = this.title;

        // 0x4 is only set by a full invalidation, so the listener is bound once
        if ((dirtyFlags & 0x4L) != 0) {
            this.frameLayout.setOnClickListener(mOnClickListener);
        }
        // 0x5 is the label bit plus the full-rebind bit, so the text is written on the first pass
        // even if setLabel was never called.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.controlText, Label);
        }
    }
}
