/*
 * Contract for picking one openable image through ACTION_GET_CONTENT. It takes no input and
 * returns the chosen content Uri, or null on cancel.
 */
package app.view.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import app.mobileaccess.IntentResultMessage
import com.jalletia.one.viewxt.callbacks

class ImagePickContract : ActivityResultContract<Void?, Uri?>() {

    override fun createIntent(context: Context, input: Void?): Intent {

        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
    }

    override fun getSynchronousResult(
        context: Context,
        input: Void?
    ): SynchronousResult<Uri?>? {
        // Returning null means the picker is launched on every call.
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // The raw result intent is logged before the result code is checked, so cancelled picks
        // are logged too.
        callbacks.post(IntentResultMessage(intent, 2))
        // The result needs both RESULT_OK and an intent. A success whose intent has no data still
        // yields null.
        return if (intent != null && resultCode == Activity.RESULT_OK) {
            val imageUri = intent.data
            callbacks.post { "parseResult: imageUri = $imageUri" }
            imageUri
        } else {
            null
        }
    }
}
