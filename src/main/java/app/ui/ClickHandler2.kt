/*
 * Dispatches one selection value by kind. Kind 0 logs a chosen office centre, applies it to a home
 * fragment and reloads it. Kind 1 writes text into a string state. Any other kind logs a scan
 * result and passes a non-null result to the shared handler with a callback bound to the
 * coordinator.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.logging.LogMessage
import app.scan.ScanCoordinator
import app.scan.ScanResultCallback
import app.session.loadOfficeCentre
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.view.fragment.fm.calnolor.MultiMessageSupplier
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorActionSupplier
import com.jalletia.one.viewxt.ScanResult2
import com.jalletia.one.viewxt.handleScanResult

/**
 * Kind 0: office centre chosen in a [HomeFragment].
 * Kind 1: text stored in a state.
 * Other kinds: scan result passed to a [ScanCoordinator].
 */
class SelectionCallback(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as HomeFragment
                val info = value as OfficeCentreInfo?
                val logger = fragment.logger
                logger.debug(LogMessage(2))
                logger.debug(CalnoLorActionSupplier(info, 1))
                // The saved centre is read before the id is chosen, both for the log line and as
                // the fallback when no centre was chosen.
                val savedInfo = loadOfficeCentre(fragment.sessionStore())
                logger.debug(CentreMessage(savedInfo, 0))
                // Fall back to the saved centre, then to 0.
                val centreId = info?.id ?: savedInfo?.id ?: 0L
                // The state is set before reload is called. For example, a null choice with saved
                // id 7 stores 7.
                fragment.centreIdState.longValue = centreId
                fragment.reload()
            }

            1 -> {
                val state = target as MutableState<String>
                // A null or non-string value makes this cast throw.
                val text = value as String
                state.value = text
            }

            else -> {
                val coordinator = target as ScanCoordinator
                val result = value as ScanResult2?
                coordinator.logger.debug(MultiMessageSupplier(result, 4))
                // A null result is only logged, and nothing is handled.
                if (result != null) {
                    handleScanResult(result, ScanResultCallback(coordinator))
                }
            }
        }
    }
}
