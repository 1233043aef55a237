package app.view.bridge

import com.jalletia.one.view.activity.MapResultHandler
import androidx.activity.result.ActivityResult

internal class MapResultCallback(private val callback: MapResultHandler) : ActivityResult {

    override fun a(result: Any?) {
        // Throws if the result is null or not a Map.
        callback.invoke(result as Map<*, *>)
    }

}
