/*
 * Fetches a booking's file through the repository call named cancelBooking, decodes its Base64
 * payload and writes it into folder. Loading is posted first. Then exactly one success or error
 * Resource is posted: for missing body data, a name escaping folder, or an unsuccessful response.
 */
package com.jalletia.one.facility.viewmodel

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.RemoteFileData
import java.io.File
import java.io.FileOutputStream
import app.util.errorFromResponse
import app.util.initializeResource
import app.util.isSuccessful

suspend fun FacilityViewModel.DownloadFileJob(
    result: MutableLiveData<Resource<File>>,
    bookingId: Long,
    folder: File
) {
    result.postValue(Resource.loading(null))
    initializeResource(result, null) {
        repository.cancelBooking(bookingId).apply {
            subscription.log(LazyLogMessage(this, 0))

            if (isSuccessful(this)) {
                val data = this.body()?.data as RemoteFileData? ?: kotlin.run {
                    result.postValue(Resource.error("Missing file data.", this.code(), null))
                    return@initializeResource
                }

                val filePath = File(folder, data.fileName)
                // Checked before any stream opens, so a name such as "../x" that resolves outside
                // folder never creates a file.
                if (!isInsideFolder(folder, filePath)) {
                    result.postValue(Resource.error("Invalid file name.", this.code(), null))
                    return@initializeResource
                }
                val fileData = Base64.decode(data.dataStream, 0)
                // Append is false, so an existing file with that name is overwritten.
                val outputStream = FileOutputStream(filePath, false)

                outputStream.use {
                    it.write(fileData)
                    it.flush()
                }

                result.postValue(Resource.success(filePath))
            } else {
                val (errorCode, errorMessage) = this.errorFromResponse()
                result.postValue(Resource.error(errorMessage, errorCode, null))
            }
        }
    }
}

private fun isInsideFolder(folder: File, file: File): Boolean {
    val base = File(folder, ".").canonicalFile
    val target = file.canonicalFile
    // Canonical paths resolve ".." and links. Kotlin's File.startsWith compares whole path
    // segments, so "/a/bc" is not inside "/a/b". A name resolving to folder itself, such as ".",
    // is rejected.
    return target != base && target.startsWith(base)
}
