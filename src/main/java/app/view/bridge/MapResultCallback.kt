package app.view.bridge

import com.jalletia.one.view.activity.MapResultHandler

internal class MapResultCallback(private val callback: MapResultHandler) : k.a_2 {

    override fun a(result: Any?) {
        // Throws if the result is null or not a Map.
        callback.invoke(result as Map<*, *>)
    }

}
