package app.view.bridge

import com.jalletia.one.view.activity.BooleanResultHandler

internal class BooleanResultCallback(private val callback: BooleanResultHandler) : k.a_2 {

    override fun a(result: Any?) {
        // Throws if the result is null or not a Boolean.
        callback.invoke(result as Boolean)
    }

}
