/*
 * Adapts a map-typed activity result to a plain callback, passing the map through unchanged and
 * ignoring the callback's return value.
 */
package app.view.bridge

import androidx.activity.result.ActivityResultCallback

internal class MapResultCallback(private val callback: (Map<*, *>) -> Any?) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        callback.invoke(result)
    }

}
