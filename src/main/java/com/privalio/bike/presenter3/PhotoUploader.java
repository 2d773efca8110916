/*
 * Uploads an image file and reports the result to a CameraView. uploadImage reads the file's bytes
 * and uploads them in a chain subscribed on the io scheduler, then switches to the main thread to
 * call onUploadSuccess for each UploadedFile emitted or onUploadError on failure. The view is read
 * when each result arrives, so setView may replace or clear it meanwhile, and a null view drops
 * the result.
 */
package com.privalio.bike.presenter3;

import com.privalio.bike.service.UploadService;
import com.privalio.ctkit.sdk.data.UploadedFile;
import com.privalio.bike.view2.CameraView;
import com.privalio.util.views.FileBytesReader;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class PhotoUploader {
    private CameraView view;

    public final void setView(CameraView view) {
        this.view = view;
    }

    public final void uploadImage(File file) {
        // Because both steps are flatMaps, an error from reading or from uploading ends the chain
        // and goes to onError; onComplete does nothing.
        Observable.just(file)
                .subscribeOn(Schedulers.io())
                .flatMap(FileToBytes.INSTANCE)
                .flatMap(BytesToUploadedFile.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadedFile>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        CameraView currentView = PhotoUploader.this.view;
                        if (currentView != null) {
                            currentView.onUploadError(e);
                        }
                    }

                    @Override
                    public void onNext(UploadedFile uploadedFile) {
                        CameraView currentView = PhotoUploader.this.view;
                        if (currentView != null) {
                            currentView.onUploadSuccess(uploadedFile);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Passes the file's path string, not the File, to FileBytesReader and emits whatever byte
     * arrays it produces.
     */
    static final class FileToBytes<T, R> implements Function<File, ObservableSource<? extends byte[]>> {
        public static final FileToBytes INSTANCE = new FileToBytes<>();

        FileToBytes() {
        }

        @Override
        public final ObservableSource<? extends byte[]> apply(File imageFile) {
            return FileBytesReader.INSTANCE.readBytes(imageFile.getPath());
        }
    }

    /**
     * Creates a new UploadService for each upload and sends the bytes under the name file.png
     * whatever the source format.
     */
    static final class BytesToUploadedFile<T, R> implements Function<byte[], ObservableSource<? extends UploadedFile>> {
        public static final BytesToUploadedFile INSTANCE = new BytesToUploadedFile<>();

        BytesToUploadedFile() {
        }

        @Override
        public final ObservableSource<? extends UploadedFile> apply(byte[] imageFile) {
            return new UploadService().uploadImage(imageFile, "file.png");
        }
    }
}
