/*
 * Wraps a whole-file read in an Observable that emits one byte array.
 */
package com.privalio.util.views

import io.reactivex.Observable
import java.io.File

/**
 * Reads a whole file, e.g. a picture before it is uploaded.
 */
object FileBytesReader {

    /**
     * Emits the file's bytes once; a missing or unreadable file ends in an error.
     */
    fun readBytes(path: String?): Observable<ByteArray> {
        // The read runs on subscription; a null path fails with IllegalArgumentException as the
        // error.
        return Observable.fromCallable { File(requireNotNull(path) { "no file path" }).readBytes() }
    }
}
