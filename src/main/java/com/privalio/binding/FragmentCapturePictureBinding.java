/*
 * Declares the views and variables of the picture capture fragment layout. Its views are a camera
 * preview, flash, switch-camera and close buttons, a hint, an overlay, a progress bar and an
 * included bar. Subclasses implement the three setters, which store values in the protected fields
 * for their binding pass. Inflation goes through R.layout.fragment_capture_picture, with the
 * default binding component unless the caller passes one.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bike.view2.CameraView;

public abstract class FragmentCapturePictureBinding extends ViewDataBinding {

    @Nullable
    protected Boolean mHasPhoto;
    @Nullable
    protected CameraView mController;
    /**
     * This is a primitive, so it reads false before setFlashEnabled is called, while the Boolean
     * and CameraView variables start as null.
     */
    protected boolean mFlashEnabled;

    public boolean getFlashEnabled() {
        return mFlashEnabled;
    }

    public abstract void setHasPhoto(@Nullable Boolean HasPhoto);

    public abstract void setFlashEnabled(boolean FlashEnabled);

    public abstract void setController(@Nullable CameraView Controller);

    // Inner Bound Views
    @NonNull
    public final AppCompatImageView captureOverlay;
    @NonNull
    public final AppCompatTextView captureHint;
    @NonNull
    public final AppCompatImageView flashButton;
    @NonNull
    public final AppCompatImageView switchCameraButton;
    /**
     * Typed as ControlItemBindingBase, the base that BikeControlItemBinding extends. In that
     * subclass a click calls onBackPressed on its CameraView when one is set.
     */
    @NonNull
    public final ControlItemBindingBase itemBar;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final PreviewView cameraPreview;

    protected FragmentCapturePictureBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount
            , AppCompatImageView captureOverlay
            , AppCompatTextView captureHint
            , AppCompatImageView flashButton
            , AppCompatImageView switchCameraButton
            , ControlItemBindingBase itemBar
            , AppCompatImageView closeButton
            , ContentLoadingProgressBar progressBar
            , PreviewView cameraPreview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureOverlay = captureOverlay;
        this.captureHint = captureHint;
        this.flashButton = flashButton;
        this.switchCameraButton = switchCameraButton;
        this.itemBar = itemBar;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.cameraPreview = cameraPreview;
    }
    @NonNull
    public static FragmentCapturePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCapturePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout passed here decides which binding class inflateInternal produces. It must
        // match this type, or the implicit cast on return throws a ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_capture_picture, root, attachToRoot, bindingComponent);
    }

}
