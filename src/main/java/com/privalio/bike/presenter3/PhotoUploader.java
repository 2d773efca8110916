package com.privalio.bike.presenter3;

import com.privalio.bike.service.UploadService;
import com.privalio.ctkit.sdk.data.UploadedFile;
import com.privalio.bike.view2.CameraView;
import com.privalio.util.views.FileBytesReader;

import g.a.d0.o;
import g.a.m_2;
import g.a.r;
import g.a.t;

import java.io.File;

/**
 * Reads an image file and uploads its bytes. The result goes to the camera view if one is set.
 */
public final class PhotoUploader {
    private CameraView view;

    public final void setView(CameraView view) {
        this.view = view;
    }

    /**
     * Reading and uploading run on the scheduler given to subscribeOn. The view callbacks run on
     * the one given to observeOn.
     */
    public final void uploadImage(File file) {
        m_2.just(file)
                .subscribeOn(g.a.i0.a.c())
                .flatMap(FileToBytes.INSTANCE)
                .flatMap(BytesToUploadedFile.INSTANCE)
                .observeOn(g.a.b0.b.a.a())
                .subscribe(new t<UploadedFile>() {
                    @Override
                    public void onComplete() {
                    }

                    // Failures from reading the file and from uploading both end here. With no
                    // view set, the error is dropped.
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

                    // The handle is not kept. A view that goes away mid-upload is covered only by
                    // the null checks in the callbacks.
                    @Override
                    public void onSubscribe(g.a.c0.c d) {
                    }
                });
    }

    static final class FileToBytes<T, R> implements o<File, r<? extends byte[]>> {
        public static final FileToBytes INSTANCE = new FileToBytes<>();

        FileToBytes() {
        }

        @Override
        public final r<? extends byte[]> apply(File imageFile) {
            return FileBytesReader.INSTANCE.readBytes(imageFile.getPath());
        }
    }

    static final class BytesToUploadedFile<T, R> implements o<byte[], r<? extends UploadedFile>> {
        public static final BytesToUploadedFile INSTANCE = new BytesToUploadedFile<>();

        BytesToUploadedFile() {
        }

        @Override
        public final r<? extends UploadedFile> apply(byte[] imageFile) {
            // Every upload is sent under the same name, "file.png", whatever the source file was
            // called.
            return new UploadService().uploadImage(imageFile, "file.png");
        }
    }
}
