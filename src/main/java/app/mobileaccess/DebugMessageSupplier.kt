/*
 * Produces a debug log line only when invoked: the type code given at construction picks how the
 * untyped payload is cast and which prefix it gets.
 */
package app.mobileaccess

import androidx.compose.runtime.MutableState
import app.view.bridge.CameraChooserContract
import strings.StringLogFormatter
import com.jalletia.one.common.model.SystemData

class DebugMessageSupplier(private val data: Any?, private val type: Int) : () -> Any? {
        override fun invoke(): Any? {
            return when (type) {
                // The casts run at invocation, so a payload of the wrong kind throws
                // ClassCastException then; any type other than 0 or 1 takes the picker branch.
                0 -> StringLogFormatter.format("getQrCode: message = ", data as String)
                1 -> "ScreenContent: selectedCategory = " + (data as MutableState<SystemData>).value
                else -> "ImagePicker.parseResult: output = " + (data as CameraChooserContract).output
            }
        }
    }
