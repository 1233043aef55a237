/*
 * A function object that handles one of three cases, chosen by kind: setting a device log message
 * from a Resource, writing a Boolean into Compose state, or formatting a nullable Date into a
 * string and passing it on. The value and the argument are cast per branch, so a wrong pairing
 * throws ClassCastException.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Resource
import app.security.crypto.DateFormatter
import app.session.LogBuilder
import app.flow.lazy.DeviceLogLambda
import java.util.Date
import java.util.Locale

/**
 * Kind 0 and 1 have their own branches; any other kind is treated as the date-formatting case.
 */
class ActivityValueLambda(private val value: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<*>
                val builder = p1 as LogBuilder
                builder.setMessage(DeviceLogLambda(resource, 1))
            }
            1 -> {
                val state = value as MutableState<Boolean>
                val flag = p1 as Boolean
                state.value = flag
            }
            else -> {
                val function = value as ((String) -> Unit)
                val date = p1 as Date?
                val locale = Locale.US
                // A null date passes an empty string; Locale.US keeps the month abbreviation in
                // English whatever the device locale.
                function.invoke(if (date != null) DateFormatter.format("dd MMM yyyy", date, locale) else "")
            }
        }
    }
}
