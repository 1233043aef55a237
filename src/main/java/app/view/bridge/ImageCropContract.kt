/*
 * Contract that launches the uCrop screen for a source image and returns a file Uri for the
 * cropped result. The input is the source Uri plus an optional aspect-ratio pair. createIntent
 * picks a file extension, clears and recreates a private imageCropper directory, and points uCrop
 * at a new, randomly named file there. parseResult turns uCrop's output back into a file Uri.
 * Because the directory is wiped on every launch, a crop file returned earlier is deleted when the
 * next crop starts.
 */
package app.view.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import app.callbacks2.LazyQrLogMessage
import app.callbacks3.CommunityPickerDismiss
import app.callbacks3.ResourceLog
import app.mobileaccess.QrResultMessage
import com.jalletia.one.view.activity.FirebaseTokenLog
import com.jalletia.one.viewxt.callbacks
import com.yalantis.ucrop.UCrop
import app.R
import java.io.File
import java.util.UUID

class ImageCropContract : ActivityResultContract<Pair<Uri, Pair<Number, Number>?>, Uri?>() {

    override fun createIntent(context: Context, input: Pair<Uri, Pair<Number, Number>?>): Intent {
        callbacks.post(ResourceLog(input, 1))

        // A content Uri gets its extension from its MIME type, so image/png gives png. An unknown
        // type falls back to jpg.
        val fileExtension =   if(input.first.scheme.equals("content")) {
            val mimeType: String? = context.contentResolver.getType(input.first)
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
        } else { // (file with schema file:// or no schema specified)
            // Other Uris take the extension from the path. This is an empty string when the name
            // has none, which leaves the output name ending in a bare dot.
            val filename = Uri.fromFile(File(input.first.path ?: "")).toString()
            MimeTypeMap.getFileExtensionFromUrl(filename)
        }

        callbacks.post { "createIntent: fileExtension = $fileExtension" }

        val cropperOutputDir = File(context.filesDir, "imageCropper")
        callbacks.post(LazyQrLogMessage(cropperOutputDir, 3))

        // Deleting and then recreating leaves an empty directory. mkdir is enough here because
        // filesDir itself already exists.
        if(cropperOutputDir.exists()) {
            cropperOutputDir.deleteRecursively()
        }
        if(!cropperOutputDir.exists()) {
            cropperOutputDir.mkdir()
        }

        callbacks.post(FirebaseTokenLog(cropperOutputDir, 3))

        // A random UUID name keeps each crop's output file distinct.
        val cropOutputFile = File(cropperOutputDir, UUID.randomUUID().toString() + "." + fileExtension)
        callbacks.post(CommunityPickerDismiss(cropOutputFile, 1))

        val toolbarColor = context.getColor(R.color.blviewxt_jalletia_green)
        val statusBarColor = context.getColor(R.color.blviewxt_jalletia_muted_stone)
        val colorActiveControls = context.getColor(R.color.blviewxt_jalletia_green_light)

        val uCropInstance = UCrop
            .of(input.first, Uri.fromFile(cropOutputFile))

        val uCropOptions = UCrop.Options().apply {
            // The aspect ratio is set only when one is given. Values of any Number type are
            // converted to Float.
            if(input.second != null) {
                withAspectRatio(input.second!!.first.toFloat(), input.second!!.second.toFloat())
            }
            // The output is JPEG at quality 75, scaled down so neither side exceeds 1000 pixels.
            setCompressionQuality(75)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            withMaxResultSize(1000, 1000)
            setToolbarColor(toolbarColor)
            setStatusBarColor(statusBarColor)
            setActiveControlsWidgetColor(colorActiveControls)
            setToolbarWidgetColor(statusBarColor)
        }

        val intent = uCropInstance
            .withOptions(uCropOptions).getIntent(context)

        return intent
    }

    override fun getSynchronousResult(
        context: Context,
        input: Pair<Uri, Pair<Number, Number>?>
    ): SynchronousResult<Uri?>? {
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A result counts only with RESULT_OK and a non-null intent. uCrop's output Uri is reduced
        // to its path and rebuilt as a file Uri, so a missing output gives null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            val imageUri = UCrop.getOutput(intent)
            callbacks.post { "parseResult: imageUri = $imageUri" }
            val absolutePath = imageUri?.path
            callbacks.post(QrResultMessage(absolutePath, 2))
            absolutePath?.let { Uri.fromFile(File(it)) }
        } else {
            null
        }
    }
}
