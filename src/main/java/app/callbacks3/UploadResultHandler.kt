/*
 * Handles each LiveData emission from an image upload. It logs the result, shows loading while the
 * upload runs, and on success adds the local file and the returned SystemFile to the fragment's
 * image list. Any other status hides loading and shows an error snackbar.
 */
package app.callbacks3

import android.net.Uri
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.system.model.SystemFile
import res.StringResIds
import app.imagedata.ImageData
import java.io.File

class UploadResultHandler(private val fragment: MarketplaceFragment, private val sourceFile: File) : (Resource<SystemFile?>) -> Unit {

    /**
     * Handles upload result.
     */
    override fun invoke(result: Resource<SystemFile?>) {
        with(fragment) {
            effects.send { result }

            when (result.status) {
                Status.LOADING -> getMainActivity()?.showLoading()
                Status.SUCCESS -> {
                    val data = result.data
                    effects.send { data }

                    // Add the uploaded image to the list.
                    data?.let {
                        // A SUCCESS with null data adds nothing but still hides loading.
                        images.add(ImageData(Uri.fromFile(sourceFile), it))
                        effects.send { images }
                    }

                    getMainActivity()?.hideLoading()
                }
                else -> {
                    effects.error { result }

                    getMainActivity()?.hideLoading()
                    // Both the result's message and the upload error string are passed to the
                    // snackbar.
                    showErrorSnackbar(result.message, StringResIds.unable_to_upload_image)
                }
            }
        }
    }
}
