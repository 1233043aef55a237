/*
 * Dispatches a one-argument callback by kind to four targets: revalidating the event editor,
 * replacing the emergency broadcast paging flow, queuing a work operation state log on the app, or
 * preparing an image upload from a picked Uri in the marketplace. Target and argument are cast per
 * kind, so a mismatch throws ClassCastException.
 */
package app.callbacks2

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.attendance.search.EmergencyBroadcastFragment
import com.jalletia.one.JalletiaApp
import com.jalletia.one.view.fragment.community.events.NavigationLambda
import com.jalletia.one.view.fragment.community.events.ProfileStateLogFunction
import files.FileUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.callbacks3.ImageCropperSizeLog
import app.callbacks3.ImageUploadCoroutine
import app.callbacks3.MarketplaceFragment
import androidx.work.Operation

class DispatchHandler(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val daysViewModel = target as EventEditorFragment
                p1 as String
                EventEditorFragment.updateValidation(daysViewModel, true, 127)
            }

            1 -> {
                val emergencyBroadcast = target as EmergencyBroadcastFragment
                val flow = p1 as Flow<*>
                // The new Flow is written into Compose state, so readers of that state recompose
                // with it; the previous flow is simply replaced.
                val state = emergencyBroadcast.tabTwoPagingFlow as MutableState<Any?>
                state.value = flow
            }

            2 -> {
                val app = target as JalletiaApp
                app.actionQueue.send(ProfileStateLogFunction(p1 as Operation.State, 1))
            }

            else -> {
                val marketplace = target as MarketplaceFragment
                val effects = marketplace.effects
                // A null Uri returns early, so no file is read and nothing is logged or uploaded.
                val uri = p1 as Uri? ?: return
                val file = FileUtils.fromUri(uri)
                effects.send(NavigationLambda(file, 2))
                effects.send(ImageCropperSizeLog(file.length()))
                // The upload runs on the IO dispatcher inside the fragment's lifecycle scope, so
                // it is cancelled when that lifecycle ends.
                marketplace.lifecycleScope.launch(marketplace.dispatchers.io()) {
                    ImageUploadCoroutine(marketplace, file)()
                }
            }
        }
    }
}
