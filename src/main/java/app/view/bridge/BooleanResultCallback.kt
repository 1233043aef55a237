/*
 * Adapts an ActivityResultCallback<Boolean> to a BooleanResultHandler, passing the boolean result
 * through unchanged.
 */
package app.view.bridge

import com.jalletia.one.view.activity.BooleanResultHandler
import androidx.activity.result.ActivityResultCallback

internal class BooleanResultCallback(private val callback: BooleanResultHandler) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        callback.invoke(result)
    }

}
