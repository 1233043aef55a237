package app.calnolor

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * The renewal preview bar's action: Done (ComposableSingletons2.doneLabel), enabled while [enabled]
 * holds true, sets [doneTrigger] to the time of the tap, as the change-of-vehicle bar's Done does
 * (CalnoLorTopBar). The picked document [uri] is kept for the form; the button does not read it.
 */
class PreviewActionsContent(
    val uri: Uri,
    private val enabled: MutableState<Boolean>,
    private val doneTrigger: MutableLongState,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        TextButton({ doneTrigger.longValue = System.currentTimeMillis() }, enabled = enabled.value) {
            ComposableSingletons2.doneLabel()
        }
    }
}
