/*
 * Runs a CameraX capture screen that turns a photo taken with the back camera, or one picked from
 * the gallery, into a result for listeners. onCreate checks the CAMERA permission and either
 * starts the camera or requests it. startCamera binds a preview and an ImageCapture to this
 * fragment's lifecycle. takePicture saves a JPEG to a timestamped file and shows it through
 * showPhoto. The binding's flashEnabled flag, set by showPhoto and cleared by resetCapture, marks
 * that a captured photo is on screen. While it is set, the capture button delivers the photo
 * (either notifying captureListener or uploading through PhotoUploader) and the gallery button
 * discards it; while it is clear, they toggle the torch and open the gallery.
 */
package com.privalio.bikecustomise.picture;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.bike.presenter3.PhotoUploader;
import com.privalio.bike.view2.BikeCustomisePresenter;
import com.privalio.bike.view2.CameraView;
import com.privalio.bike.view2.CaptureListener;
import com.privalio.bike.view2.ImageResultListener;
import com.privalio.binding.ControlItemBindingBase;
import com.privalio.binding.FragmentCapturePictureBinding;
import com.privalio.util.notifier.BleStatusNotifier;
import com.privalio.ctkit.sdk.data.UploadedFile;
import com.privalio.util.views.UriUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.ArraysKt;
import timber.log.Timber;

/**
 * Also serves as the LifecycleOwner that CameraX binds its use cases to in startCamera.
 */
public final class CameraFragment extends BaseFragment<BikeCustomisePresenter> implements CameraView {

    public static final Factory factory = new Factory(null);

    /**
     * Permissions checked by hasCameraPermission and requested with request code 10, the only code
     * onRequestPermissionsResult handles.
     */
    private static final String[] PERMISSIONS = {"android.permission.CAMERA"};

    /**
     * Only 1 and 2 occur. toggleLensFacing swaps them and turns the torch on for 1, and
     * startCamera passes the current value as the ImageCapture flash mode.
     */
    private int lensFacing = 2;
    private ProcessCameraProvider cameraProvider;
    private ImageCapture imageCapture;
    private CameraControl cameraControl;
    private FragmentCapturePictureBinding binding;
    /**
     * Set by takePicture before capture starts, read by onImageSaved and handlePhotoSaved, and
     * cleared by resetCapture.
     */
    private File photoFile;
    /**
     * When true, the fragment manager's popBackStack() is called after a result is delivered without a
     * resultListener, and after a successful upload.
     */
    private boolean dismissOnResult = true;
    private CaptureListener captureListener;
    private ImageResultListener resultListener;
    private PhotoUploader photoUploader;
    /**
     * Created in onCreate and shut down in onDestroy.
     */
    private ExecutorService cameraExecutor;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * If bit 0 of mask is set, the title is replaced by null. For example, mask 1 gives
         * newInstance(null), and onViewCreated then shows the default title.
         */
        public static CameraFragment newInstanceWithDefaults(Factory factory, String title, int mask, Object marker) {
            return factory.newInstance((mask & 1) != 0 ? null : title);
        }

        public final CameraFragment newInstance(String title) {
            CameraFragment fragment = new CameraFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cameratitle", title);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * These static accessors are how the anonymous callbacks in startCamera and takePicture read
     * and write the fragment's camera fields.
     */
    public static final ProcessCameraProvider getCameraProvider(CameraFragment cameraFragment) {
        return cameraFragment.cameraProvider;
    }

    public static final int getLensFacing(CameraFragment cameraFragment) {
        return cameraFragment.lensFacing;
    }

    public static final ImageCapture getImageCapture(CameraFragment cameraFragment) {
        return cameraFragment.imageCapture;
    }

    public static final FragmentCapturePictureBinding getBinding(CameraFragment cameraFragment) {
        return cameraFragment.binding;
    }

    public static final void showPhotoFile(CameraFragment cameraFragment, File photoFile) {
        cameraFragment.showPhoto(photoFile);
    }

    public static final void setCameraControl(CameraFragment cameraFragment, CameraControl cameraControl) {
        cameraFragment.cameraControl = cameraControl;
    }

    public static final void setCameraProvider(CameraFragment cameraFragment, ProcessCameraProvider provider) {
        cameraFragment.cameraProvider = provider;
    }

    public static final void setImageCapture(CameraFragment cameraFragment, ImageCapture capture) {
        cameraFragment.imageCapture = capture;
    }

    /**
     * Returns false at the first permission whose check result is not PERMISSION_GRANTED.
     */
    private final boolean hasCameraPermission() {
        // Every listed permission must be granted; with the single CAMERA entry this amounts to
        // one check.
        for (String permission : PERMISSIONS) {
            if (!(ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clearing flashEnabled returns the buttons to torch and gallery mode. Dropping photoFile
     * forgets the capture but does not delete the saved file.
     */
    private final void resetCapture() {
        FragmentCapturePictureBinding fragmentCapturePictureBinding = this.binding;
        if (fragmentCapturePictureBinding != null) {
            fragmentCapturePictureBinding.setFlashEnabled(false);
        }
        this.photoFile = null;
    }

    @Override
    public void onCaptureClicked() {
        FragmentCapturePictureBinding fragmentCapturePictureBinding = this.binding;
        if (fragmentCapturePictureBinding != null) {
            // With a photo on screen, the button delivers it, then disables captureOverlay and
            // sets hasPhoto. Without a photo, the same button toggles the torch.
            if (fragmentCapturePictureBinding.getFlashEnabled()) {
                handlePhotoSaved();
                ImageView imageView = fragmentCapturePictureBinding.captureOverlay;
                imageView.setEnabled(false);
                fragmentCapturePictureBinding.setHasPhoto(Boolean.TRUE);
                return;
            }
            toggleLensFacing();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentActivity requireActivity = requireActivity();
        requireActivity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Without a resultListener, this may call popBackStack() and then notifies captureListener. With one, it
     * notifies, marks hasPhoto and uploads the file. The upload outcome returns through
     * onUploadSuccess or onUploadError.
     */
    private final void deliverPhoto(String photoPath) {
        if (this.resultListener == null) {
            if (this.dismissOnResult) {
                FragmentActivity requireActivity = requireActivity();
                requireActivity.getSupportFragmentManager().popBackStack();
            }
            CaptureListener captureListener = this.captureListener;
            if (captureListener != null) {
                captureListener.showMessage(photoPath);
            }
        } else if (!requireActivity().isFinishing()) {
            CaptureListener captureListener2 = this.captureListener;
            if (captureListener2 != null) {
                captureListener2.showMessage(photoPath);
            }
            FragmentCapturePictureBinding fragmentCapturePictureBinding = this.binding;
            if (fragmentCapturePictureBinding != null) {
                fragmentCapturePictureBinding.setHasPhoto(Boolean.TRUE);
            }
            PhotoUploader photoUploader2 = this.photoUploader;
            if (photoUploader2 != null) {
                // The upload reads the file at photoPath, so it must name the saved capture.
                photoUploader2.uploadImage(new File(photoPath));
            }
        }
    }

    /**
     * 1 becomes 2, 2 becomes 1, and any other value is left as is. Before the camera is bound,
     * cameraControl is null, so only the field changes, and startCamera later uses it as the flash
     * mode.
     */
    private final void toggleLensFacing() {
        int i = this.lensFacing;
        if (i != 1) {
            if (i == 2) {
                this.lensFacing = 1;
            }
        } else {
            this.lensFacing = 2;
        }
        CameraControl cameraControl2 = this.cameraControl;
        if (cameraControl2 != null) {
            cameraControl2.enableTorch(this.lensFacing == 1);
        }
    }

    private final void openGallery() {
        // This request uses code 204552, which onRequestPermissionsResult ignores, so a grant does
        // not open the picker; the next tap does. The picker only opens if some activity resolves
        // the PICK intent, and its result comes back with code 64565.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 204552);
        } else if (this.binding != null) {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Activity requireActivity = requireActivity();
            PackageManager packageManager = requireActivity.getPackageManager();
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(intent, 64565);
            }
        }
    }

    private final void handlePhotoSaved() {
        // String.valueOf turns a null photoFile into the text "null", which deliverPhoto then
        // receives as the path.
        String photoPath = String.valueOf(this.photoFile);
        deliverPhoto(photoPath);
        Timber.d("Photo capture succeeded: " + photoPath);
    }

    /**
     * Sets flashEnabled, which onCaptureClicked and onGalleryClicked read as "a photo is on
     * screen", and makes closeButton visible.
     */
    private final void showPhoto(File file) {
        FragmentCapturePictureBinding fragmentCapturePictureBinding = this.binding;
        if (fragmentCapturePictureBinding != null) {
            fragmentCapturePictureBinding.setFlashEnabled(true);
        }
        FragmentCapturePictureBinding fragmentCapturePictureBinding2 = this.binding;
        if (fragmentCapturePictureBinding2 != null) {
            ImageView imageView = fragmentCapturePictureBinding2.closeButton;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                RequestBuilder<Bitmap> requestBuilder = Glide.with(requireContext()).asBitmap();
                requestBuilder.load(file);
                requestBuilder.into(imageView);
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Its only button opens this app's
     * system details settings in a new task, where the permission can be granted.
     */
    private final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.permission_required));
        builder.setMessage(getString(R.string.permission_required_msg));
        builder.setPositiveButton(getString(R.string.permission_required_settings), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Activity activity = CameraFragment.this.requireActivity();
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CameraFragment.this.startActivity(intent);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Creates "MyApp" under the app's external Pictures directory if needed and names the file
     * IMG_ followed by the yyyyMMdd_HHmmss time in the default locale. Two captures in the same
     * second therefore get the same name. Returns null if the directory cannot be made, and
     * takePicture then does nothing.
     */
    private final File createImageFile() {
        File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyApp");
        if (file.exists() || file.mkdirs()) {
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            return new File(file.getPath() + File.separator + "IMG_" + format + ".jpg");
        }
        return null;
    }

    /**
     * Uses an app-name subfolder of the first external media directory and falls back to the
     * internal files directory when there is none or mkdirs failed. onCreate discards the result,
     * so the call there only creates the folder.
     */
    private final File getAppMediaDir() {
        File mediaDir;
        Activity requireActivity = requireActivity();
        File[] externalMediaDirs = requireActivity.getExternalMediaDirs();
        File firstMediaDir = ArraysKt.firstOrNull(externalMediaDirs);
        if (firstMediaDir == null) {
            mediaDir = null;
        } else {
            String string = getResources().getString(R.string.app_name);
            mediaDir = new File(firstMediaDir, string);
            mediaDir.mkdirs();
        }
        if (mediaDir == null || !mediaDir.exists()) {
            Activity requireActivity2 = requireActivity();
            mediaDir = requireActivity2.getFilesDir();
        }
        return mediaDir;
    }

    private final void startCamera() {
        // The listener runs on the main executor once the provider is ready. Because onCreate can
        // call this before onCreateView, the binding may still be null, and the preview then gets
        // no surface provider.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public final void run() {
                try {
                    setCameraProvider(CameraFragment.this, cameraProviderFuture.get());
                    Preview preview = new Preview.Builder().build();
                    FragmentCapturePictureBinding fragmentCapturePictureBinding = getBinding(CameraFragment.this);
                    PreviewView previewView;
                    Preview.SurfaceProvider surfaceProvider;
                    if (fragmentCapturePictureBinding != null && (previewView = fragmentCapturePictureBinding.cameraPreview) != null) {
                        surfaceProvider = previewView.getSurfaceProvider();
                    } else {
                        surfaceProvider = null;
                    }
                    preview.setSurfaceProvider(surfaceProvider);
                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                    ImageCapture.Builder builder = new ImageCapture.Builder();
                    // Requests about 1024x700 output. Mode 1 is CameraX's
                    // CAPTURE_MODE_MINIMIZE_LATENCY. lensFacing is passed as the flash mode, where
                    // 1 is FLASH_MODE_ON and 2 is FLASH_MODE_OFF, so the default 2 starts with
                    // flash off.
                    builder.setTargetResolution(new Size(1024, 700));
                    builder.setCaptureMode(1);
                    builder.setFlashMode(getLensFacing(CameraFragment.this));
                    setImageCapture(CameraFragment.this, builder.build());
                    try {
                        ProcessCameraProvider provider = getCameraProvider(CameraFragment.this);
                        if (provider != null) {
                            // Unbinding first lets startCamera run again, as it does after a
                            // permission grant, without binding the use cases twice. If binding
                            // fails, the error is logged and reported, and cameraControl keeps its
                            // previous value.
                            provider.unbindAll();
                        }
                        ProcessCameraProvider provider2 = getCameraProvider(CameraFragment.this);
                        Camera camera;
                        if (provider2 != null) {
                            camera = provider2.bindToLifecycle(CameraFragment.this, cameraSelector, preview, getImageCapture(CameraFragment.this));
                        } else {
                            camera = null;
                        }
                        setCameraControl(CameraFragment.this, camera != null ? camera.getCameraControl() : null);
                    } catch (Exception e) {
                        Timber.e(e);
                        BleStatusNotifier notifier = BleStatusNotifier.INSTANCE;
                        Context context = CameraFragment.this.requireContext();
                        notifier.notifyError(context, e);
                    }
                } catch (Throwable thrown) {
                    // Any failure from get() or setup outside the inner try is rethrown unchanged
                    // on the main thread.
                    throw rethrow(thrown);
                }
            }

            // Rethrows the future's checked exceptions unchanged
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    @Override
    public void takePicture() {
        // photoFile is assigned even when it is null. Without a file or a bound imageCapture, no
        // capture is attempted. The callbacks run on the main executor: success shows the file,
        // while errors are logged and reported and leave photoFile set.
        File createImageFile = createImageFile();
        this.photoFile = createImageFile;
        ImageCapture.OutputFileOptions outputOptions;
        if (createImageFile != null) {
            outputOptions = new ImageCapture.OutputFileOptions.Builder(createImageFile).build();
        } else {
            outputOptions = null;
        }
        if (outputOptions != null) {
            ImageCapture capture = this.imageCapture;
            if (capture != null) {
                capture.takePicture(outputOptions, ContextCompat.getMainExecutor(requireContext()), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults output) {
                        File file = CameraFragment.this.getPhotoFile();
                        if (file != null) {
                            showPhotoFile(CameraFragment.this, file);
                        }
                    }

                    @Override
                    public void onError(ImageCaptureException exc) {
                        Timber.e(exc);
                        BleStatusNotifier notifier = BleStatusNotifier.INSTANCE;
                        Context context = CameraFragment.this.requireContext();
                        notifier.notifyError(context, exc);
                    }
                });
            }
        }
    }

    public final File getPhotoFile() {
        return this.photoFile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists. Request code 10 routes the answer to
        // onRequestPermissionsResult.
        if (hasCameraPermission()) {
            startCamera();
        } else {
            requestPermissions(PERMISSIONS, 10);
        }
        getAppMediaDir();
        this.cameraExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view. setController(this)
        // gives the layout this fragment as its controller.
        this.binding = FragmentCapturePictureBinding.inflate(inflater, container, false);
        FragmentCapturePictureBinding fragmentCapturePictureBinding = this.binding;
        if (fragmentCapturePictureBinding != null) {
            fragmentCapturePictureBinding.setController(this);
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExecutorService executorService = this.cameraExecutor;
        // cameraExecutor is non-null here because onCreate always creates it.
        executorService.shutdown();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission is re-checked with hasCameraPermission rather than read from grantResults. A
        // refusal shows the settings dialog.
        if (requestCode == 10) {
            if (hasCameraPermission()) {
                startCamera();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new uploader per view, given this fragment as its view, so deliverPhoto's uploads
        // report back to onUploadSuccess and onUploadError.
        this.photoUploader = new PhotoUploader();
        PhotoUploader photoUploader2 = this.photoUploader;
        if (photoUploader2 != null) {
            photoUploader2.setView(this);
        }
        FragmentCapturePictureBinding fragmentCapturePictureBinding = this.binding;
        if (fragmentCapturePictureBinding != null) {
            ControlItemBindingBase controlItemBindingBase = fragmentCapturePictureBinding.itemBar;
            Bundle bundle = getArguments();
            String title;
            // Bundle.getString with a default returns that default when the key is missing or
            // holds null, so the stock title appears for no arguments or a null title. The outer
            // fallback covers a missing bundle.
            if (bundle == null || (title = bundle.getString("cameratitle", getString(R.string.snap_a_picture_of_your_bike))) == null) {
                title = getString(R.string.snap_a_picture_of_your_bike);
            }
            controlItemBindingBase.setTitle(title);
            ImageView imageView = fragmentCapturePictureBinding.captureOverlay;
            // Re-enabled on each view creation, which undoes the disable done in onCaptureClicked.
            imageView.setEnabled(true);
        }
    }

    @Override
    public void onGalleryClicked() {
        FragmentCapturePictureBinding fragmentCapturePictureBinding = this.binding;
        // With a photo on screen, or with no binding, the gallery button discards the capture
        // instead of opening the picker.
        if (fragmentCapturePictureBinding == null || fragmentCapturePictureBinding.getFlashEnabled()) {
            resetCapture();
        } else {
            openGallery();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful gallery picks are handled, and popBackStack() is called before the data
        // is read.
        if (Activity.RESULT_OK == resultCode && requestCode == 64565) {
            FragmentActivity requireActivity = requireActivity();
            requireActivity.getSupportFragmentManager().popBackStack();
            if (data != null) {
                Uri data2 = data.getData();
                if (data2 != null) {
                    UriUtils uriUtils = UriUtils.instance;
                    Context requireContext = requireContext();
                    // The URI is turned into a file path. A null path skips the listener, and
                    // gallery picks go straight to resultListener.showError without an upload.
                    String path = uriUtils.getPath(requireContext, data2);
                    if (path != null) {
                        ImageResultListener imageResultListener = this.resultListener;
                        if (imageResultListener != null) {
                            imageResultListener.showError(path);
                        }
                    }
                }
            }
        }
        // super runs for every request and result code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadError(Object obj) {
        // An upload failure only clears hasPhoto, so the fragment stays open.
        FragmentCapturePictureBinding fragmentCapturePictureBinding = this.binding;
        if (fragmentCapturePictureBinding != null) {
            fragmentCapturePictureBinding.setHasPhoto(Boolean.FALSE);
        }
    }

    /**
     * Clears hasPhoto, optionally calls popBackStack(), then hands the download URL to resultListener. A
     * null URL skips the listener.
     */
    @Override
    public void onUploadSuccess(UploadedFile uploadedFile) {
        FragmentCapturePictureBinding fragmentCapturePictureBinding = this.binding;
        if (fragmentCapturePictureBinding != null) {
            fragmentCapturePictureBinding.setHasPhoto(Boolean.FALSE);
        }
        if (this.dismissOnResult) {
            FragmentActivity requireActivity = requireActivity();
            requireActivity.getSupportFragmentManager().popBackStack();
        }
        // uploadedFile is dereferenced without a check, so the uploader must pass a non-null
        // result.
        String downloadUrl = uploadedFile.getDownloadUrl();
        if (downloadUrl != null) {
            ImageResultListener imageResultListener = this.resultListener;
            if (imageResultListener != null) {
                imageResultListener.showError(downloadUrl);
            }
        }
    }

    /**
     * The listener notified with the photo path in deliverPhoto, whether or not a resultListener
     * is set.
     */
    public final void setCaptureListener(CaptureListener captureListener2) {
        this.captureListener = captureListener2;
    }

    /**
     * false keeps the fragment on the back stack after delivery and after a successful upload.
     */
    public final void setDismissOnResult(boolean z) {
        this.dismissOnResult = z;
    }

    /**
     * Setting this switches deliverPhoto from popping the fragment to uploading. The listener
     * receives upload URLs and gallery paths through showError.
     */
    public final void setResultListener(ImageResultListener imageResultListener) {
        this.resultListener = imageResultListener;
    }
}
