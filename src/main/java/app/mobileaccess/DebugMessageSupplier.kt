package app.mobileaccess

import androidx.appcompat.widget.a1_2
import androidx.compose.runtime.m1_2
import app.view.bridge.CameraChooserContract
import formatting.StringLogFormatter
import com.jalletia.one.common.model.SystemData

/**
 * Builds the text only when invoked. The type selects both the format and the cast applied to
 * data, so a mismatched pair throws ClassCastException.
 */
class DebugMessageSupplier(private val data: Any?, private val type: Int) : () -> Any? {
        override fun invoke(): Any? {
            return when (type) {
                0 -> StringLogFormatter.format("getQrCode: message = ", data as String)
                1 -> "ScreenContent: selectedCategory = " + (data as m1_2<SystemData>).value
                else -> a1_2.b((data as CameraChooserContract).output, "ImagePicker.parseResult: output = ")
            }
        }
    }
