/*
 * On any click event, this listener forwards the car park's terms file from the shared state to a
 * callback, and does nothing when the car park or file is absent.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.system.model.SystemFile
import geometry.ClickEvent
import geometry.ItemClickListener

class TcFileClickListener(
    private val state: MutableState<CalnoLorInfo2>,
    private val onTcFile: (SystemFile) -> Unit,
) : ItemClickListener {
    override fun onEvent(fileViewModel: ClickEvent) {
        val parkingInfo = state.value.carPark ?: return
        val tcFile = parkingInfo.tcFile ?: return
        onTcFile(tcFile)
    }
}
