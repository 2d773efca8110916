/*
 * Binds the bike photo registration screen: retake and confirm buttons, plus a navigation/progress
 * include and a header include nested inside view 1. Each setter stores a value, marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits under the lock and
 * pushes only the affected values into views and the two included bindings. Bit 0x4 marks
 * uploading, 0x8 the picture state and 0x10 a full refresh from invalidateAll. The picture state
 * is never pushed into views; button clicks read it at click time in onItemClick.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.bike.view2.BikeCustomiseView;

public class BikeRegistrationPhotoBinding extends SnapPictureBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    private long mDirtyFlags;

    static {
        // Six binding slots: 0 is the root, 1 the inner layout, 2 and 3 the buttons, and 4 and 5
        // the two includes placed inside slot 1, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                1,
                new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle"},
                new int[]{4, 5},
                new int[]{R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        sViewsWithIds = null;
    }

    public BikeRegistrationPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BikeRegistrationPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 2
                , (ProgressBarsBinding) bindings[4]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (TheftInfoBinding) bindings[5]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.retakeButton.setTag(null);
        this.confirmButton.setTag(null);
        // Marks the included bindings as contained by this one, so their rebind requests are
        // routed through it.
        setContainedBinding(this.navigation);
        setContainedBinding(this.buttons);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setUploading(boolean uploading) {
        this.mUploading = uploading;
        synchronized (this) {
            // 0x4 lies inside mask 0x14, so the next pass updates the navigation loading state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setPictureState(@Nullable BikeCustomiseView pictureState) {
        this.mPictureState = pictureState;
        synchronized (this) {
            // Bit 0x8 is outside both masks executeBindings tests, so this only schedules a pass;
            // the new state takes effect on the next button click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        boolean pictureStateJavaLangObjectNull = false;

        switch (sourceId) {
            case 1: {
                // With no picture state set, a retake click is ignored; confirm in case 2 follows
                // the same rule.
                pictureStateJavaLangObjectNull = (mPictureState) != (null);


                if (pictureStateJavaLangObjectNull) {
                    mPictureState.showCapturePicture();
                }
                break;
            }
            case 2: {
                pictureStateJavaLangObjectNull = (mPictureState) != (null);


                if (pictureStateJavaLangObjectNull) {
                    mPictureState.showBikeImage();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean uploading;
        // Copying and zeroing in one locked block means a setter running during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uploading = mUploading;
        
        // Runs on 0x4 or 0x10. Example: setUploading(true) leaves flags 0x4; 0x4 & 0x14 = 0x4, so
        // setLoading(true) runs while the 0x10 block below is skipped.
        if ((dirtyFlags & 0x14L) != 0) {

            navigation.setLoading(uploading);
        }
        // Listeners and header strings never change, so they are set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.retakeButton.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);

            buttons.setSubtitle(
                    getRoot().getResources().getString(R.string.you_can_change_your_photo_later)
            );
            buttons.setTitle(
                    getRoot().getResources().getString(R.string.snap_a_picture_of_your_bike)
            );
        }
        // Runs the included bindings after the setters above, so values just pushed into them
        // apply in this same pass.
        executeBindingsOn(navigation);
        executeBindingsOn(buttons);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigation.hasPendingBindings()) {
            return true;
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping earlier bits, which is enough because 0x10 alone
            // passes both masks.
            mDirtyFlags = 0x10L;
        }
        // Also refreshes the included bindings, so a full rebind covers the whole screen.
        navigation.invalidateAll();
        buttons.invalidateAll();
        requestRebind();
    }
}
