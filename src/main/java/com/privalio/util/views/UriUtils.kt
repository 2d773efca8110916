/*
 * A singleton whose two methods both delegate to FilePathResolver.getPath and return its path or
 * null. instance and resolver expose the same object.
 */
package com.privalio.util.views

import android.content.Context
import android.net.Uri

/**
 * Resolves picked Uris to file paths (see FilePathResolver).
 */
class UriUtils private constructor() {

    fun getPath(context: Context, uri: Uri): String? = FilePathResolver.getPath(context, uri)

    fun getFilePath(context: Context, uri: Uri): String? = FilePathResolver.getPath(context, uri)

    companion object {
        // JvmField lets Java code read UriUtils.instance as a plain static field.
        @JvmField
        val instance = UriUtils()

        val resolver: UriUtils
            get() = instance
    }
}
