/*
 * Handles reader connection callbacks from the mobile access listener. Each connection event plays
 * a 200 ms vibration. Each opening result other than SUCCESS is logged as an error and shown as a
 * short toast. Both overrides call the superclass before doing their own work.
 */
package app.connection

import android.content.Context
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.Toast
import app.ble.ui.StringRes
import app.keys.ServiceHolder
import app.util.apiLogger
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.jalletia.mobileaccess.MobileAccessConnectionListener
import com.jalletia.one.view.activity.StateMessageSupplier
import rx.EventChannel
import rx.LazyFactory

class ConnectionNotifier(val appContext: Context) : MobileAccessConnectionListener() {
    val eventLog: EventChannel = LazyFactory.create {}

    override fun onConnectionEventResult(
        evtType: MobileAccessConnectionListener.ConnectionEvtType,
        openingResult: OpeningResult?,
    ) {
        super.onConnectionEventResult(evtType, openingResult)

        eventLog.debug { "connectionCallback onConnectionEventResult: $evtType, $openingResult" }
        eventLog.debug { "connectionCallback onOpeningResult: $openingResult" }

        // A null openingResult falls back to BLUETOOTH_COMMUNICATION_FAILED. It is therefore
        // reported as an error and shows the error_ble_communication_failed text instead of being
        // ignored.
        val openingStatus = openingResult?.openingStatus ?: OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED
        if (OpeningStatus.SUCCESS != openingStatus) {
            // The failure goes to the shared ServiceHolder error log as well as the local debug
            // log.
            ServiceHolder.instance.error { "Reader Connection Opening Error: ${openingStatus.name}" }
            val errorMessage = when (openingStatus) {
                OpeningStatus.SUCCESS -> appContext.getString(StringRes.mobile_access_card_transmitted)
                OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED -> appContext.getString(StringRes.error_ble_communication_failed)
                OpeningStatus.TIMED_OUT -> appContext.getString(StringRes.error_time_out)
                OpeningStatus.OUT_OF_RANGE -> appContext.getString(StringRes.error_reader_not_in_range)
                OpeningStatus.BUSY -> appContext.getString(StringRes.error_reader_busy)
                OpeningStatus.MOTION_NOT_SUPPORTED -> appContext.getString(StringRes.error_reader_motion_not_supported)
                OpeningStatus.TAP_NOT_SUPPORTED -> appContext.getString(StringRes.error_reader_tap_not_supported)
                OpeningStatus.REJECTED -> appContext.getString(StringRes.mobile_rejected)
                OpeningStatus.READER_ANTI_PASSBACK -> appContext.getString(StringRes.error_reader_anti_passback)
                OpeningStatus.READER_FAILURE -> appContext.getString(StringRes.error_reader_failure)
                OpeningStatus.OPENING_TYPE_NOT_SUPPORTED -> appContext.getString(StringRes.error_opening_type_not_supported)
            }

            // The toast shows the localized message followed by the enum name in brackets. For
            // example, a TIMED_OUT result shows the error_time_out string and then (TIMED_OUT).
            Toast.makeText(
                /* context = */ appContext,
                /* text = */ "$errorMessage (${openingStatus.name})",
                /* duration = */ Toast.LENGTH_SHORT,
            ).show()
        }
    }

    override fun onConnectionEvent(evtType: MobileAccessConnectionListener.ConnectionEvtType) {
        super.onConnectionEvent(evtType)
        eventLog.debug(StateMessageSupplier(evtType, 2))

        // Reading the shared logger makes sure its holder is initialized
        apiLogger

        val context = appContext
        // From Android 12 (S) the VibratorManager plays the effect on all of the device's
        // vibrators in parallel. Older versions use the single default Vibrator service instead.
        // Both branches play the same one-shot at default amplitude.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val manager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager

            manager.vibrate(
                CombinedVibration.createParallel(
                    VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
                )
            )
        } else {
            val manager = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            manager.vibrate(
                VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
    }
}
