/*
 * Builds one log message chosen by kind, casting target to the type that message shows; kind 1
 * names the activity class, and every kind above 4 formats a date.
 */
package app.callbacks2

import androidx.paging.LoadState
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.jalletia.one.view.activity.MainActivity
import java.util.Date

class LogMessageSupplier(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> "loadStateFlow: loadState = ${target as LoadState?}"

            1 -> run {
                val activity = target as MainActivity
                "${activity::class.simpleName}.endLoginSession: "
            }

            2 -> ".parseOpeningStatus() ${target as OpeningStatus?}"

            // The bytes are read as UTF-8 text; a null target throws a NullPointerException from
            // !!.
            3 -> "decompress: compressed = " + String((target as ByteArray?)!!, Charsets.UTF_8)

            4 -> "onTenantShortcutInfoClick: externalUrl = ${target as String?}"

            else -> "showDatePicker: date = ${target as Date?}"
        }
}
