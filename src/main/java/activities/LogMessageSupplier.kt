/*
 * Builds log lines lazily, one format per kind, casting value to the type that kind expects: a
 * Uri, the QR repository, a raw string, a Bluetooth contract, or a File for any other kind.
 * Because the text is built inside invoke, the preference reads and date formatting happen only
 * when the message is actually requested.
 */
package activities

import android.net.Uri
import com.jalletia.one.viewxt.BluetoothEnableContract
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.veltemex.QrCodeRepositoryImpl as QrCodeRepository
class LogMessageSupplier(
    private val value: Any?,
    private val kind: Int,
) : () -> String {

    override fun invoke(): String {
        return when (kind) {
            0 -> "processImageAsync: image: " + (value as Uri?)
            1 -> {
                val prefs = (value as QrCodeRepository).sharedPreferences
                val storedValidity = prefs.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfTEFTVF9PRkZMSU5FX1FSX0NPREVfVkFMSURJVFk", 0L)
                // 0 is the default for a missing key, so a stored 0 is reported as null rather
                // than as a validity of 0.
                val validity: Long? = if (storedValidity == 0L) null else storedValidity
                val storedTime = prefs.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfTEFTVF9PRkZMSU5FX1FSX0NPREVfVkFMSURJVFk", 0L)
                val time: Long? = if (storedTime == 0L) null else storedTime
                val formatted: String? = time?.let {
                    if (it == 0L) ""
                    else {
                        val cal = Calendar.getInstance()
                        cal.setTimeInMillis(it)
                        // A fixed US locale keeps the digits and separators the same on every
                        // device. The time zone is the device default, and the pattern gives
                        // year.month.day-hour:minute:second.millis.
                        SimpleDateFormat("yyyy.MM.dd-HH:mm:ss.SSS", Locale.US).format(cal.time)
                    }
                }
                "saveVelteMexData: lastQrCodeValidity = $validity ($formatted)"
            }
            2 -> "NoResponse.parse: Failed to parse: " + (value as String?)
            3 -> "launchEnableBluetoothRequest: contract = " + (value as BluetoothEnableContract?)
            else -> "openFile: Unable to open " + (value as File).absolutePath
        }
    }
}
