/*
 * Contract that offers a chooser between taking a photo into a caller-given Uri and picking an
 * existing image, and returns the chosen image's Uri. The first value of the input pair is the
 * chooser title. The second is the camera target, which is saved in output for parseResult.
 */
package app.view.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import app.callbacks2.ValueSupplier
import app.mobileaccess.DebugMessageSupplier
import app.mobileaccess.ImageIntentMessage
import com.jalletia.one.viewxt.callbacks

class CameraChooserContract : ActivityResultContract<Pair<CharSequence, Uri>, Uri?>() {
    lateinit var output: Uri

    override fun createIntent(context: Context, input: Pair<CharSequence, Uri>): Intent {
        output = input.second

        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.setType("image/*")
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, output)
        }

        // The chooser wraps an empty intent, so its entries come only from EXTRA_INITIAL_INTENTS:
        // the camera first, then the gallery.
        val baseIntent = Intent()
        val chooserIntent = Intent.createChooser(baseIntent, input.first)
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            arrayOf(takePhotoIntent, pickIntent)
        )
        return chooserIntent
    }

    override fun getSynchronousResult(
        context: Context,
        input: Pair<CharSequence, Uri>
    ): SynchronousResult<Uri?>? {
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Three debug messages are posted before the result code is checked, so cancelled results
        // are logged too.
        callbacks.post(DebugMessageSupplier(this, 2))
        callbacks.post(ImageIntentMessage(intent, 1))
        callbacks.post(ValueSupplier(intent, 2))
        // A gallery pick returns its Uri in data. If the intent carries no data Uri, the saved
        // camera target is returned instead, or null if createIntent never ran on this instance.
        return if(resultCode != Activity.RESULT_OK) { null } else { intent?.data ?: if (::output.isInitialized) output else null }
    }
}
