/*
 * Uploads image bytes as a multipart form part named file and emits the first UploadedFile from
 * the server's response list.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.sdk.data.UploadedFile;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class UploadService {
    public final Observable<UploadedFile> uploadImage(byte[] bytes, String name) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        Intrinsics.checkNotNullParameter(name, "name");
        // The body is always labelled image/png whatever the bytes contain, and name becomes the
        // part's file name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), bytes);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", name, fileBody);
        // An empty response list makes FirstUploadedFileSelector throw, ending the stream in
        // error.
        Observable observable = KitConfig.getRestCalls().uploadContent(multipartBody).map(FirstUploadedFileSelector.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "CTKit.getRestCalls().upl\u2026tipartBody).map { it[0] }");
        return observable;
    }
}
