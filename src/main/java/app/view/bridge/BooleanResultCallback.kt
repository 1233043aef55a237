package app.view.bridge

import com.jalletia.one.view.activity.BooleanResultHandler
import androidx.activity.result.ActivityResult

internal class BooleanResultCallback(private val callback: BooleanResultHandler) : ActivityResult {

    override fun a(result: Any?) {
        // Throws if the result is null or not a Boolean.
        callback.invoke(result as Boolean)
    }

}
