/*
 * getPath first tries the file scheme, then the media store DATA column, and falls back to copying
 * the content into the app's cache folder. Failures in the query or the copy become null.
 */
package com.privalio.util.views

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Turns a picked content Uri (gallery, file picker) into a path of a readable file.
 */
object FilePathResolver {

    /**
     * A file Uri gives its own path; a content Uri gives the media store path when it is readable,
     * otherwise the content is copied to a file in the cache folder. Null when nothing can be read.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        // Other schemes, e.g. http, give null.
        if (!"content".equals(uri.scheme, ignoreCase = true)) {
            return null
        }
        // The DATA column may be absent or point to a file this app cannot read, so its path is
        // checked first.
        queryDataColumn(context, uri)?.let { path ->
            if (File(path).canRead()) return path
        }
        return copyToCache(context, uri)
    }

    @Suppress("DEPRECATION")
    private fun queryDataColumn(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // A missing column or an empty cursor gives null; use closes the cursor.
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            // The timestamp makes a new file for each call; files are not removed here.
            val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // Both streams are closed, even when copying fails.
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
            file.path
        } catch (e: Exception) {
            null
        }
    }
}
