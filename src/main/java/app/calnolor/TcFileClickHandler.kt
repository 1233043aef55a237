/*
 * On any click, passes the current car park's tcFile from infoState to onTcFileSelected. The
 * event's contents are ignored, and a null car park or file does nothing.
 */
package app.calnolor

import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.system.model.SystemFile
import androidx.compose.runtime.MutableState
import geometry.ClickEvent
import geometry.ItemClickListener

class TcFileClickHandler(
    private val infoState: MutableState<CalnoLorInfo2>,
    private val onTcFileSelected: (SystemFile) -> Unit,
) : ItemClickListener {
    override fun onEvent(event: ClickEvent) {
        infoState.value.carPark?.tcFile?.let {
            onTcFileSelected(it)
        }
    }
}
