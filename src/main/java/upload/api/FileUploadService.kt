/*
 * Declares a suspending upload of one file request, with an untyped result.
 */
package upload.api

import com.jalletia.one.system.model.FileUploadRequest

interface FileUploadService {
    suspend fun uploadFile(
        request: FileUploadRequest,
    ): Any?
}
