/*
 * Drives the photo-capture screen from three values: setters store the flash flag, the CameraView
 * controller and the photo flag, set a dirty bit and request a rebind. executeBindings later turns
 * the set bits into view visibility, click listeners and the controller of the included header
 * binding. Clicks on three views come back through ClickListener to onItemClick, which forwards
 * them to the controller. invalidateAll runs at the end of construction and marks a full rebind
 * both here and in the header.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bike.view2.CameraView;
import com.privalio.listener.ClickListener;

public class CaptureBinding extends FragmentCapturePictureBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout root;
    private final FrameLayout contentFrame;
    private final FrameLayout footerFrame;
    private final AppCompatTextView titleText;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener captureClickListener;
    private final android.view.View.OnClickListener retakeClickListener;
    /**
     * Dirty bits: 0x02 flash, 0x04 controller, 0x08 photo, 0x10 full rebind; guarded by
     * synchronized(this). The all-ones start value is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        // Root slot 0 includes layout_header_capture, whose binding is stored at index 11 of the
        // 12-slot bindings array.
        includes.setIncludes(0, new String[]{"layout_header_capture"}, new int[]{11}, new int[]{R.layout.layout_header_capture});
        viewsWithIds = null;
    }

    public CaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // viewsWithIds is null, so mapBindings finds every view by its binding tag; the private
        // constructor then casts each array slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private CaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[4], (ControlItemBindingBase) bindings[11], (AppCompatImageView) bindings[2], (ContentLoadingProgressBar) bindings[10], (PreviewView) bindings[1]);
        // The tags were only needed by mapBindings and are cleared once each view is held in a
        // field.
        captureOverlay.setTag(null);
        captureHint.setTag(null);
        flashButton.setTag(null);
        switchCameraButton.setTag(null);
        setContainedBinding(itemBar);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.contentFrame = (FrameLayout) bindings[3];
        this.contentFrame.setTag(null);
        this.footerFrame = (FrameLayout) bindings[7];
        this.footerFrame.setTag(null);
        this.titleText = (AppCompatTextView) bindings[8];
        this.titleText.setTag(null);
        closeButton.setTag(null);
        progressBar.setTag(null);
        cameraPreview.setTag(null);
        setRootTag(root);
        // The ids passed here are the case values in onItemClick: 1 retake, 2 the capture button
        // (takePicture; the header's control goes back), 3 capture.
        this.backClickListener = new ClickListener(this, 2);
        this.captureClickListener = new ClickListener(this, 3);
        this.retakeClickListener = new ClickListener(this, 1);
        // The listeners are assigned first because the full rebind requested here attaches them on
        // bit 0x10.
        invalidateAll();
    }

    @Override
    public void setHasPhoto(Boolean hasPhoto) {
        // Bit 0x08 is set under the lock so a concurrent executeBindings snapshot cannot drop it;
        // null is accepted and read as false on rebind.
        mHasPhoto = hasPhoto;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setFlashEnabled(boolean flashEnabled) {
        mFlashEnabled = flashEnabled;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void setController(CameraView mController) {
        // onItemClick reads mController directly, so clicks reach a new controller at once; bit
        // 0x04 only updates the header on the next rebind.
        this.mController = mController;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    // position is the id given to each ClickListener in the constructor
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Each case null-checks a local copy of mController, so a click before setController does
        // nothing. Case 2 comes from captureOverlay and calls takePicture, case 1 from
        // contentFrame and calls onGalleryClicked, and case 3 from footerFrame and calls
        // onCaptureClicked.
        switch (position) {
            case 1: {
                CameraView controllerRetakeClickAndroidViewViewCallback = this.mController;
                boolean controllerJavaLangObjectNull = (controllerRetakeClickAndroidViewViewCallback) != null;
                if (controllerJavaLangObjectNull) {
                    controllerRetakeClickAndroidViewViewCallback.onGalleryClicked();
                }
                break;
            }
            case 2: {
                CameraView controllerBackClickAndroidViewViewCallback = this.mController;
                boolean controllerJavaLangObjectNull = (controllerBackClickAndroidViewViewCallback) != null;
                if (controllerJavaLangObjectNull) {
                    controllerBackClickAndroidViewViewCallback.takePicture();
                }
                break;
            }
            case 3: {
                CameraView controllerCaptureClickAndroidViewViewCallback = this.mController;
                boolean controllerJavaLangObjectNull = (controllerCaptureClickAndroidViewViewCallback) != null;
                if (controllerJavaLangObjectNull) {
                    controllerCaptureClickAndroidViewViewCallback.onCaptureClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a setter that runs during this pass marks the field
        // again, so its change is applied on the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean flashEnabled = mFlashEnabled;
        CameraView mController = this.mController;
        Boolean hasPhoto = mHasPhoto;
        // Each mask pairs one property bit with 0x10, here 0x02 | 0x10, so a full rebind refreshes
        // every view.
        final long flash = dirtyFlags & 0x12L;
        int flashEnabledViewVisibility = 0;
        int flashEnabledViewVisibility2 = 0;
        if (flash != 0L) {
            if (flash != 0L) {
                if (flashEnabled) {
                    // The branch bits go into the local copy only; the later checks test only the
                    // property and full-rebind bits.
                    dirtyFlags |= 64L;
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 512L;
                }
            }
            // Example: flashEnabled true shows captureHint, titleText and closeButton and hides
            // flashButton, switchCameraButton and cameraPreview; false swaps the two groups.
            flashEnabledViewVisibility = flashEnabled ? View.VISIBLE : View.GONE;
            flashEnabledViewVisibility2 = flashEnabled ? View.GONE : View.VISIBLE;
        }
        final long hasPhoto2 = dirtyFlags & 0x18L;
        int hasPhotoViewVisibility = 0;
        if (hasPhoto2 != 0L) {
            // safeUnbox turns a null hasPhoto into false, which leaves the progress bar GONE.
            boolean hasPhotoValue = safeUnbox(hasPhoto);
            if (hasPhoto2 != 0L) {
                dirtyFlags |= hasPhotoValue ? 0x100L : 0x80L;
            }
            hasPhotoViewVisibility = hasPhotoValue ? View.VISIBLE : View.GONE;
        }
        // bit 0x10 is only set by invalidateAll(), so listeners are attached on a full rebind
        if ((dirtyFlags & 0x10L) != 0L) {
            this.captureOverlay.setOnClickListener(backClickListener);
            contentFrame.setOnClickListener(retakeClickListener);
            footerFrame.setOnClickListener(captureClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            captureHint.setVisibility(flashEnabledViewVisibility);
            flashButton.setVisibility(flashEnabledViewVisibility2);
            switchCameraButton.setVisibility(flashEnabledViewVisibility2);
            titleText.setVisibility(flashEnabledViewVisibility);
            closeButton.setVisibility(flashEnabledViewVisibility);
            cameraPreview.setVisibility(flashEnabledViewVisibility2);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            itemBar.setCameraView(mController);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            progressBar.setVisibility(hasPhotoViewVisibility);
        }
        // The header runs on every pass, so its own pending changes are applied even when no bit
        // here was set.
        executeBindingsOn(itemBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (itemBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x10 alone is enough because every mask in executeBindings
            // includes it.
            dirtyFlags = 16L;
        }
        itemBar.invalidateAll();
        requestRebind();
    }
}
