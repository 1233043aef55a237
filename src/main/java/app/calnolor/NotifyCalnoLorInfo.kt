/*
 * Logs the current info state, then reads its value once at call time and hands it to the onResult
 * callback.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import app.ui.SetupLogSupplier
import com.jalletia.one.obtavo.model.CalnoLorInfo2

internal class NotifyCalnoLorInfo(
    private val infoState: MutableState<CalnoLorInfo2>,
    private val onResult: (CalnoLorInfo2) -> Unit,
) {
    suspend operator fun invoke() {
        placeholderLocal.debug(SetupLogSupplier(infoState, 1))
        val currentInfo = infoState.value
        onResult(currentInfo)
    }
}
