/*
 * Reads a content Uri's display name and size by querying the content resolver and reading only
 * the first row. getFileName gives an empty string when the query returns null, has no rows or
 * lacks the name column. getFileSize gives -1 in those cases, except that an empty cursor falls
 * back to the bytes available on an input stream.
 */
package ru.hh.shared.core.utils.android

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import logging.Logger
import java.io.FileNotFoundException
import java.io.IOException

object FileInfoReader {

    fun getFileName(fileUri: Uri, context: Context): String {
        return context.contentResolver
            .query(fileUri, null, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // return@use makes the column value the result of the cursor block; a negative
                    // index means the provider has no such column.
                    return@use cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        .takeIf { it >= 0 }
                        ?.let { cursor.getString(it) }
                } else null
            }
            .orEmpty()
    }

    /**
     * Returns the size of a file in bytes from its Uri.
     * Returns -1 if the file size cannot be determined.
     */
    @Throws(IOException::class)
    fun getFileSize(
        fileUri: Uri,
        context: Context,
    ): Long {
        return context.contentResolver
            .query(fileUri, null, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getColumnIndex(OpenableColumns.SIZE)
                        .takeIf { it >= 0 }
                        ?.let { cursor.getLong(it) }
                } else {
                    // Fall back to the number of bytes available in the stream
                    try {
                        // available() reports the bytes readable without blocking, which can be
                        // fewer than the full size. A null stream also ends in -1.
                        context.contentResolver.openInputStream(fileUri)?.use { stream ->
                            stream.available().toLong()
                        }
                    } catch (e: FileNotFoundException) {
                        // Only FileNotFoundException is caught here; IOException from available()
                        // propagates, as @Throws declares.
                        Logger.tag("IoUtils").error(e, "error to get file size %s", fileUri.path)
                        null
                    }
                }
            } ?: -1
            .toLong()
    }

}
