/*
 * Contract that asks a camera app to write a photo into a caller-supplied Uri and returns that
 * same Uri on success. createIntent saves the target in output, and parseResult reads it later.
 * parseResult therefore returns null if createIntent has not run on this instance.
 */
package app.view.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import com.jalletia.one.viewxt.callbacks

class CameraCaptureContract : ActivityResultContract<Uri, Uri?>() {
    lateinit var output: Uri

    override fun createIntent(context: Context, input: Uri): Intent {
        output = input

        val captureIntent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra("return-data", true).putExtra(MediaStore.EXTRA_OUTPUT, output)

        return captureIntent
    }

    override fun getSynchronousResult(
        context: Context,
        input: Uri
    ): SynchronousResult<Uri?>? {
        // Returning null means the camera is launched on every call.
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        if (!::output.isInitialized) return null
        callbacks.post { "parseResult: output = $output" }
        // The returned intent is ignored. The result is the saved output Uri, or null on cancel or
        // failure.
        return if(resultCode != Activity.RESULT_OK) { null } else { output }
    }
}
