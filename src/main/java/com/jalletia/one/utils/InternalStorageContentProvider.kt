/*
 * Serves one fixed file, tempfile.jpeg in the app's internal files directory, through a content
 * provider. onCreate creates the file if it is missing and only then notifies observers of
 * contentUri. openFile returns a descriptor to that same file whatever the URI. getType picks a
 * MIME type from the URI's ending, while insert, delete, update and query only log and return 0 or
 * null.
 */
package com.jalletia.one.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import io.github.oshai.kotlinlogging.KotlinLogging

class InternalStorageContentProvider : ContentProvider() {

    val logger = KotlinLogging.logger {}

    override fun getType(uri: Uri): String? {
        val uriPath = uri.toString()
        logger.debug { "InternalStorageContentProvider-type: $uriPath" }
        val mimeType =
            mimeTypesByExtension.filterKeys { uriPath.endsWith(it) }.values.firstOrNull()
        logger.debug { "InternalStorageContentProvider-: $mimeType" }
        return mimeType
    }

    override fun onCreate(): Boolean {

        val context = context!!

        try {

            val newFile = (context.filesDir).run {
                File(this, "tempfile.jpeg")
            }

            logger.debug { "InternalStorageContentProvider-checkFile: $newFile" }

            // An existing file is left as it is, so its contents survive a restart.
            if (!newFile.exists()) {
                newFile.createNewFile()

                //notify observers
                context.contentResolver.notifyChange(contentUri, null)
            }
            return true

        } catch (e: Exception) {
            logger.error(e) { "InternalStorageContentProvider-create" }
            return false
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        logger.debug { "delete $uri" }
        return 0;
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        logger.debug { "insert $uri" }
        return null;
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val context = context!!
        // The URI plays no part in choosing the file.
        val newFile = File(context.filesDir, "tempfile.jpeg")

        logger.debug { "openFile $newFile" }

        // A missing file, for example one that onCreate failed to create, makes the call fail with
        // the URI path as the message.
        if (!newFile.exists()) throw FileNotFoundException(uri.path)

        // The requested mode is ignored, so the descriptor is always read-write.
        return ParcelFileDescriptor.open(newFile, ParcelFileDescriptor.MODE_READ_WRITE)
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        logger.debug { "query $uri" }
        return null;
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        logger.debug { "update $uri" }
        return 0;
    }

    companion object {
        @JvmField
        val contentUri: Uri = Uri.parse("content://com.jalletia.one.splabrador.image/")
        val mimeTypesByExtension = mapOf(
            ".jpg" to "image/jpeg",
            ".jpeg" to "image/jpeg",
        )
    }

}
