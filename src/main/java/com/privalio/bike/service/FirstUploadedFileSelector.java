/*
 * Singleton mapper that picks the first UploadedFile from a response list; the untyped apply casts
 * to List and delegates to the typed overload.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.UploadedFile;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class FirstUploadedFileSelector<T, R> implements Function {
   public static final FirstUploadedFileSelector INSTANCE = new FirstUploadedFileSelector();

   public final UploadedFile apply(List<UploadedFile> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // An empty list throws IndexOutOfBoundsException here, which ends the upload stream in
      // error.
      return it.get(0);
   }

   @Override
   public Object apply(Object value) {
      return apply((List) value);
   }
}
