/*
 * Copies a chosen image into the fragment's picture cache, then uploads the copy. The upload is
 * started on the main dispatcher and its LiveData result goes to UploadResultHandler. Any
 * exception during the copy or the request shows an error snackbar and is logged through effects.
 */
package app.callbacks3

import androidx.lifecycle.Observer
import res.StringResIds
import kotlin.io.copyTo
import com.jalletia.one.system.model.FileUploadRequest
import kotlinx.coroutines.withContext
import java.io.File

class ImageUploadCoroutine(private val fragment: MarketplaceFragment, private val sourceFile: File) {

    /**
     * Copies the image into the picture cache and uploads the copy.
     */
    suspend operator fun invoke() {
        with(fragment) {
            // Save image to be uploaded
            val savedFile = File(pictureCacheDir, "${System.currentTimeMillis()}.png")

            try {
                // copyTo does not overwrite by default, so it throws if the target file already
                // exists, and that leads to the catch branch.
                sourceFile.copyTo(savedFile)
                effects.send { "$sourceFile -> $savedFile" }

                // Start the upload on the main dispatcher
                withContext(dispatchers.main()) {
                    // The request runs on the main dispatcher because LiveData.observe must be
                    // called on the main thread.
                    UploadRequestCoroutine(fragment, savedFile).invoke()
                }
            } catch (e: Exception) {
                // The snackbar is shown on the main dispatcher first, and only then is the error
                // logged.
                withContext(dispatchers.main()) { UploadErrorCoroutine(fragment).invoke() }
                effects.error(e) { "$sourceFile -> $savedFile" }
            }
        }
    }

    class UploadRequestCoroutine(private val fragment: MarketplaceFragment, private val savedFile: File) {
        operator fun invoke() {
            with(fragment) {
                val result = systemViewModel.value.uploadFile(FileUploadRequest(savedFile, "MARKETPLACE_IMAGE"))
                val observer = Observer(UploadResultHandler(fragment, savedFile))
                // The result is observed against the view lifecycle, so the observer is removed
                // when the view is destroyed; if there is no view owner, the result is never
                // handled.
                viewLifecycleOwnerLiveData.value?.let { result.observe(it, observer) }
            }
        }
    }

    class UploadErrorCoroutine(private val fragment: MarketplaceFragment) {
        operator fun invoke() {
            with(fragment) {
                showErrorSnackbar(getString(StringResIds.unable_to_upload_image))
            }
        }
    }
}
